/*
 * Holds typed references to every view the settings_contador layout needs and builds them in one
 * pass. The inflate methods turn the layout resource into a view tree and hand its root to bind.
 * bind looks up each required id under that root in a fixed order and, only when all are found,
 * passes them to the private constructor. The first id it cannot find ends the search and is named
 * in a NullPointerException. Callers either inflate a fresh tree or bind one that already exists,
 * then reach views through the public final fields and getRoot.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Implements ViewBinding so getRoot can be used wherever a binding's root view is expected; every
 * field is final and set once in the constructor, so a built binding never changes which views it
 * points to.
 */
public final class SettingsContadorBinding implements ViewBinding {
    /**
     * The top of the tree; bind casts the view it receives to LinearLayout for this, so a root of
     * any other type fails with ClassCastException inside bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout LinearLayoutCreciente;

    @NonNull
    public final Button buttonFondoRango1;

    @NonNull
    public final Button buttonFondoRango2;

    @NonNull
    public final Button buttonFondoRango3;

    @NonNull
    public final Button buttonTextoRango1;

    @NonNull
    public final Button buttonTextoRango2;

    @NonNull
    public final Button buttonTextoRango3;

    @NonNull
    public final ImageButton ibswapRango1;

    @NonNull
    public final ImageButton ibswapRango2;

    @NonNull
    public final ImageButton ibswapRango3;

    @NonNull
    public final LinearLayout llbotonesrango1;

    @NonNull
    public final LinearLayout llbotonesrango2;

    @NonNull
    public final LinearLayout llbotonesrango3;

    /**
     * Refers to the same object as rootView: bind fills it from the root itself instead of
     * searching, because the child lookup never matches the root.
     */
    @NonNull
    public final LinearLayout llcontador;

    @NonNull
    public final LinearLayout lltextosrango1;

    @NonNull
    public final LinearLayout lltextosrango1dec;

    @NonNull
    public final LinearLayout lltextosrango2;

    @NonNull
    public final LinearLayout lltextosrango2dec;

    @NonNull
    public final LinearLayout lltextosrango3;

    @NonNull
    public final LinearLayout lltextosrango3dec;

    @NonNull
    public final LinearLayout llvrango1;

    @NonNull
    public final LinearLayout llvrango2;

    @NonNull
    public final LinearLayout llvrango3;

    /**
     * Both radio buttons are bound as separate fields; any grouping between them comes from the
     * layout, not from this class.
     */
    @NonNull
    public final RadioButton radioButtonCreciente;

    @NonNull
    public final RadioButton radioButtonDecreciente;

    /**
     * Only ranges 1 and 2 have spinner fields; range 3 has text views, buttons and layouts here
     * but no spinner.
     */
    @NonNull
    public final Spinner spinnerrango1;

    @NonNull
    public final Spinner spinnerrango1dec;

    @NonNull
    public final Spinner spinnerrango2;

    @NonNull
    public final Spinner spinnerrango2dec;

    @NonNull
    public final SwitchMaterial switchColorContador;

    @NonNull
    public final TextView textViewCounterRango1;

    @NonNull
    public final TextView textViewCounterRango1dec;

    @NonNull
    public final TextView textViewCounterRango2;

    @NonNull
    public final TextView textViewCounterRango2dec;

    @NonNull
    public final TextView textViewCounterRango3;

    @NonNull
    public final TextView textViewCounterRango3dec;

    @NonNull
    public final TextView textViewDefecto;

    @NonNull
    public final TextView textViewRango1;

    @NonNull
    public final TextView textViewRango1dec;

    @NonNull
    public final TextView textViewRango2;

    @NonNull
    public final TextView textViewRango2dec;

    @NonNull
    public final TextView textViewRango3;

    @NonNull
    public final TextView textViewRango3dec;

    @NonNull
    public final TextView tvCounterDirection;

    /**
     * Private, so a binding only exists once bind has found every view; parameters follow the
     * field order and each is stored as given, with no checks of its own.
     */
    private SettingsContadorBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout LinearLayoutCreciente, @NonNull Button buttonFondoRango1,
            @NonNull Button buttonFondoRango2, @NonNull Button buttonFondoRango3,
            @NonNull Button buttonTextoRango1, @NonNull Button buttonTextoRango2,
            @NonNull Button buttonTextoRango3, @NonNull ImageButton ibswapRango1,
            @NonNull ImageButton ibswapRango2, @NonNull ImageButton ibswapRango3,
            @NonNull LinearLayout llbotonesrango1, @NonNull LinearLayout llbotonesrango2,
            @NonNull LinearLayout llbotonesrango3, @NonNull LinearLayout llcontador,
            @NonNull LinearLayout lltextosrango1, @NonNull LinearLayout lltextosrango1dec,
            @NonNull LinearLayout lltextosrango2, @NonNull LinearLayout lltextosrango2dec,
            @NonNull LinearLayout lltextosrango3, @NonNull LinearLayout lltextosrango3dec,
            @NonNull LinearLayout llvrango1, @NonNull LinearLayout llvrango2,
            @NonNull LinearLayout llvrango3, @NonNull RadioButton radioButtonCreciente,
            @NonNull RadioButton radioButtonDecreciente, @NonNull Spinner spinnerrango1,
            @NonNull Spinner spinnerrango1dec, @NonNull Spinner spinnerrango2,
            @NonNull Spinner spinnerrango2dec, @NonNull SwitchMaterial switchColorContador,
            @NonNull TextView textViewCounterRango1, @NonNull TextView textViewCounterRango1dec,
            @NonNull TextView textViewCounterRango2, @NonNull TextView textViewCounterRango2dec,
            @NonNull TextView textViewCounterRango3, @NonNull TextView textViewCounterRango3dec,
            @NonNull TextView textViewDefecto, @NonNull TextView textViewRango1,
            @NonNull TextView textViewRango1dec, @NonNull TextView textViewRango2,
            @NonNull TextView textViewRango2dec, @NonNull TextView textViewRango3,
            @NonNull TextView textViewRango3dec, @NonNull TextView tvCounterDirection) {
        this.rootView = rootView;
        this.LinearLayoutCreciente = LinearLayoutCreciente;
        this.buttonFondoRango1 = buttonFondoRango1;
        this.buttonFondoRango2 = buttonFondoRango2;
        this.buttonFondoRango3 = buttonFondoRango3;
        this.buttonTextoRango1 = buttonTextoRango1;
        this.buttonTextoRango2 = buttonTextoRango2;
        this.buttonTextoRango3 = buttonTextoRango3;
        this.ibswapRango1 = ibswapRango1;
        this.ibswapRango2 = ibswapRango2;
        this.ibswapRango3 = ibswapRango3;
        this.llbotonesrango1 = llbotonesrango1;
        this.llbotonesrango2 = llbotonesrango2;
        this.llbotonesrango3 = llbotonesrango3;
        this.llcontador = llcontador;
        this.lltextosrango1 = lltextosrango1;
        this.lltextosrango1dec = lltextosrango1dec;
        this.lltextosrango2 = lltextosrango2;
        this.lltextosrango2dec = lltextosrango2dec;
        this.lltextosrango3 = lltextosrango3;
        this.lltextosrango3dec = lltextosrango3dec;
        this.llvrango1 = llvrango1;
        this.llvrango2 = llvrango2;
        this.llvrango3 = llvrango3;
        this.radioButtonCreciente = radioButtonCreciente;
        this.radioButtonDecreciente = radioButtonDecreciente;
        this.spinnerrango1 = spinnerrango1;
        this.spinnerrango1dec = spinnerrango1dec;
        this.spinnerrango2 = spinnerrango2;
        this.spinnerrango2dec = spinnerrango2dec;
        this.switchColorContador = switchColorContador;
        this.textViewCounterRango1 = textViewCounterRango1;
        this.textViewCounterRango1dec = textViewCounterRango1dec;
        this.textViewCounterRango2 = textViewCounterRango2;
        this.textViewCounterRango2dec = textViewCounterRango2dec;
        this.textViewCounterRango3 = textViewCounterRango3;
        this.textViewCounterRango3dec = textViewCounterRango3dec;
        this.textViewDefecto = textViewDefecto;
        this.textViewRango1 = textViewRango1;
        this.textViewRango1dec = textViewRango1dec;
        this.textViewRango2 = textViewRango2;
        this.textViewRango2dec = textViewRango2dec;
        this.textViewRango3 = textViewRango3;
        this.textViewRango3dec = textViewRango3dec;
        this.tvCounterDirection = tvCounterDirection;
    }

    /**
     * Returns the same LinearLayout that llcontador holds; the return type is narrowed from View
     * so callers can use it as a LinearLayout without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and stays
     * detached until the caller adds getRoot to a hierarchy.
     */
    @NonNull
    public static SettingsContadorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A given parent is passed to LayoutInflater only so the root's layout params are built for
     * that container; attaching is done afterwards by hand, so the binding's root is always the
     * inflated layout and never the parent. A true attachToParent needs a non-null parent, because
     * addView is called on it.
     */
    @NonNull
    public static SettingsContadorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, LayoutInflater returns the layout's own root rather than the
        // parent, which is what bind needs to cast to LinearLayout.
        View root = inflater.inflate(R.layout.settings_contador, parent, false);
        // addView appends the root as the last child of parent and keeps the layout params
        // LayoutInflater already built from that parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each id with ViewBindings.findChildViewById, which searches the root's children and
     * their descendants but never the root, and returns null when rootView is not a ViewGroup.
     * Lookups run in field order and stop at the first null, so with a layout missing both
     * spinnerrango2 and tvCounterDirection the error names only spinnerrango2. Works on any tree
     * whose ids match, whether fresh from inflate or already on screen.
     */
    @NonNull
    public static SettingsContadorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each break jumps past the return to the lines after this block, with id still holding
        // the lookup that failed; control can only leave the block normally through the return.
        missingId: {
            // id is set before each lookup rather than after, so it already holds the right value
            // when the null check breaks out.
            id = R.id.LinearLayoutCreciente;
            LinearLayout LinearLayoutCreciente = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutCreciente == null) {
                break missingId;
            }

            id = R.id.buttonFondoRango1;
            Button buttonFondoRango1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonFondoRango1 == null) {
                break missingId;
            }

            id = R.id.buttonFondoRango2;
            Button buttonFondoRango2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonFondoRango2 == null) {
                break missingId;
            }

            id = R.id.buttonFondoRango3;
            Button buttonFondoRango3 = ViewBindings.findChildViewById(rootView, id);
            if (buttonFondoRango3 == null) {
                break missingId;
            }

            id = R.id.buttonTextoRango1;
            Button buttonTextoRango1 = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextoRango1 == null) {
                break missingId;
            }

            id = R.id.buttonTextoRango2;
            Button buttonTextoRango2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextoRango2 == null) {
                break missingId;
            }

            id = R.id.buttonTextoRango3;
            Button buttonTextoRango3 = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextoRango3 == null) {
                break missingId;
            }

            id = R.id.ibswapRango1;
            ImageButton ibswapRango1 = ViewBindings.findChildViewById(rootView, id);
            if (ibswapRango1 == null) {
                break missingId;
            }

            id = R.id.ibswapRango2;
            ImageButton ibswapRango2 = ViewBindings.findChildViewById(rootView, id);
            if (ibswapRango2 == null) {
                break missingId;
            }

            id = R.id.ibswapRango3;
            ImageButton ibswapRango3 = ViewBindings.findChildViewById(rootView, id);
            if (ibswapRango3 == null) {
                break missingId;
            }

            id = R.id.llbotonesrango1;
            LinearLayout llbotonesrango1 = ViewBindings.findChildViewById(rootView, id);
            if (llbotonesrango1 == null) {
                break missingId;
            }

            id = R.id.llbotonesrango2;
            LinearLayout llbotonesrango2 = ViewBindings.findChildViewById(rootView, id);
            if (llbotonesrango2 == null) {
                break missingId;
            }

            id = R.id.llbotonesrango3;
            LinearLayout llbotonesrango3 = ViewBindings.findChildViewById(rootView, id);
            if (llbotonesrango3 == null) {
                break missingId;
            }

            // Taken from the root by cast rather than looked up, since the root carries this id
            // itself; id is not touched here, so a failure on the next lookup still reports
            // lltextosrango1.
            LinearLayout llcontador = (LinearLayout) rootView;

            id = R.id.lltextosrango1;
            LinearLayout lltextosrango1 = ViewBindings.findChildViewById(rootView, id);
            if (lltextosrango1 == null) {
                break missingId;
            }

            id = R.id.lltextosrango1dec;
            LinearLayout lltextosrango1dec = ViewBindings.findChildViewById(rootView, id);
            if (lltextosrango1dec == null) {
                break missingId;
            }

            id = R.id.lltextosrango2;
            LinearLayout lltextosrango2 = ViewBindings.findChildViewById(rootView, id);
            if (lltextosrango2 == null) {
                break missingId;
            }

            id = R.id.lltextosrango2dec;
            LinearLayout lltextosrango2dec = ViewBindings.findChildViewById(rootView, id);
            if (lltextosrango2dec == null) {
                break missingId;
            }

            id = R.id.lltextosrango3;
            LinearLayout lltextosrango3 = ViewBindings.findChildViewById(rootView, id);
            if (lltextosrango3 == null) {
                break missingId;
            }

            id = R.id.lltextosrango3dec;
            LinearLayout lltextosrango3dec = ViewBindings.findChildViewById(rootView, id);
            if (lltextosrango3dec == null) {
                break missingId;
            }

            id = R.id.llvrango1;
            LinearLayout llvrango1 = ViewBindings.findChildViewById(rootView, id);
            if (llvrango1 == null) {
                break missingId;
            }

            id = R.id.llvrango2;
            LinearLayout llvrango2 = ViewBindings.findChildViewById(rootView, id);
            if (llvrango2 == null) {
                break missingId;
            }

            id = R.id.llvrango3;
            LinearLayout llvrango3 = ViewBindings.findChildViewById(rootView, id);
            if (llvrango3 == null) {
                break missingId;
            }

            id = R.id.radioButtonCreciente;
            RadioButton radioButtonCreciente = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonCreciente == null) {
                break missingId;
            }

            id = R.id.radioButtonDecreciente;
            RadioButton radioButtonDecreciente = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonDecreciente == null) {
                break missingId;
            }

            id = R.id.spinnerrango1;
            Spinner spinnerrango1 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerrango1 == null) {
                break missingId;
            }

            id = R.id.spinnerrango1dec;
            Spinner spinnerrango1dec = ViewBindings.findChildViewById(rootView, id);
            if (spinnerrango1dec == null) {
                break missingId;
            }

            id = R.id.spinnerrango2;
            Spinner spinnerrango2 = ViewBindings.findChildViewById(rootView, id);
            if (spinnerrango2 == null) {
                break missingId;
            }

            id = R.id.spinnerrango2dec;
            Spinner spinnerrango2dec = ViewBindings.findChildViewById(rootView, id);
            if (spinnerrango2dec == null) {
                break missingId;
            }

            // findChildViewById casts its result to the declared type at this assignment, so a
            // view under this id that is not a SwitchMaterial fails with ClassCastException rather
            // than returning null.
            id = R.id.switchColorContador;
            SwitchMaterial switchColorContador = ViewBindings.findChildViewById(rootView, id);
            if (switchColorContador == null) {
                break missingId;
            }

            id = R.id.textViewCounterRango1;
            TextView textViewCounterRango1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounterRango1 == null) {
                break missingId;
            }

            id = R.id.textViewCounterRango1dec;
            TextView textViewCounterRango1dec = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounterRango1dec == null) {
                break missingId;
            }

            id = R.id.textViewCounterRango2;
            TextView textViewCounterRango2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounterRango2 == null) {
                break missingId;
            }

            id = R.id.textViewCounterRango2dec;
            TextView textViewCounterRango2dec = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounterRango2dec == null) {
                break missingId;
            }

            id = R.id.textViewCounterRango3;
            TextView textViewCounterRango3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounterRango3 == null) {
                break missingId;
            }

            id = R.id.textViewCounterRango3dec;
            TextView textViewCounterRango3dec = ViewBindings.findChildViewById(rootView, id);
            if (textViewCounterRango3dec == null) {
                break missingId;
            }

            id = R.id.textViewDefecto;
            TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
            if (textViewDefecto == null) {
                break missingId;
            }

            id = R.id.textViewRango1;
            TextView textViewRango1 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRango1 == null) {
                break missingId;
            }

            id = R.id.textViewRango1dec;
            TextView textViewRango1dec = ViewBindings.findChildViewById(rootView, id);
            if (textViewRango1dec == null) {
                break missingId;
            }

            id = R.id.textViewRango2;
            TextView textViewRango2 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRango2 == null) {
                break missingId;
            }

            id = R.id.textViewRango2dec;
            TextView textViewRango2dec = ViewBindings.findChildViewById(rootView, id);
            if (textViewRango2dec == null) {
                break missingId;
            }

            id = R.id.textViewRango3;
            TextView textViewRango3 = ViewBindings.findChildViewById(rootView, id);
            if (textViewRango3 == null) {
                break missingId;
            }

            id = R.id.textViewRango3dec;
            TextView textViewRango3dec = ViewBindings.findChildViewById(rootView, id);
            if (textViewRango3dec == null) {
                break missingId;
            }

            id = R.id.tvCounterDirection;
            TextView tvCounterDirection = ViewBindings.findChildViewById(rootView, id);
            if (tvCounterDirection == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the rootView
            // field, so rootView and llcontador end up the same object.
            return new SettingsContadorBinding((LinearLayout) rootView, LinearLayoutCreciente,
                    buttonFondoRango1, buttonFondoRango2, buttonFondoRango3, buttonTextoRango1,
                    buttonTextoRango2, buttonTextoRango3, ibswapRango1, ibswapRango2, ibswapRango3,
                    llbotonesrango1, llbotonesrango2, llbotonesrango3, llcontador, lltextosrango1,
                    lltextosrango1dec, lltextosrango2, lltextosrango2dec, lltextosrango3,
                    lltextosrango3dec, llvrango1, llvrango2, llvrango3, radioButtonCreciente,
                    radioButtonDecreciente, spinnerrango1, spinnerrango1dec, spinnerrango2,
                    spinnerrango2dec, switchColorContador, textViewCounterRango1,
                    textViewCounterRango1dec, textViewCounterRango2, textViewCounterRango2dec,
                    textViewCounterRango3, textViewCounterRango3dec, textViewDefecto,
                    textViewRango1, textViewRango1dec, textViewRango2, textViewRango2dec,
                    textViewRango3, textViewRango3dec, tvCounterDirection);
        }
        // getResourceName yields a name of the form package:id/entry, for example
        // package:id/textViewDefecto when that lookup failed; it throws
        // Resources.NotFoundException for an id with no name.
        String missingId = rootView.getResources().getResourceName(id);
        // An incomplete layout is reported as a NullPointerException; no binding is built, because
        // the constructor was never reached.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
