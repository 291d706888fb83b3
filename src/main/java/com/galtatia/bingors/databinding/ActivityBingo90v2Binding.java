/*
 * Turns the activity_bingo90v2 layout into one object with a typed field for each view that
 * carries an id, so calling code reaches each view through a field instead of searching for it
 * each time. Callers enter through inflate, which builds the view tree and can add it to a parent
 * before handing it on, or through bind, which works on a tree that already exists. bind looks up
 * the required ids one at a time under rootView. It stops at the first id it cannot find and
 * throws NullPointerException naming that id; otherwise it passes all the found views to the
 * private constructor, which copies them into final fields. After construction the binding never
 * changes, and getRoot returns the top ConstraintLayout for attaching to a window or parent.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

/**
 * Holds direct references to the views of R.layout.activity_bingo90v2 that carry an id. Instances
 * come only from bind or inflate, so once one exists every field is set and non-null. A layout
 * lacking any of these views fails in bind instead of leaving a null field for later code to trip
 * over. Each field's declared type must match the view class in the layout, otherwise the
 * assignment in bind throws ClassCastException.
 */
public final class ActivityBingo90v2Binding implements ViewBinding {

    /**
     * Same object as MainLayout, since bind uses the inflated root for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four LinearLayout fields, like the other fields bind finds by id, are matched by their
     * place in the tree and not by visibility. A view set to GONE in the layout is still found and
     * bound, and can be shown later through this reference.
     */
    @NonNull
    public final LinearLayout LinearLayoutBotones;

    @NonNull
    public final LinearLayout LinearLayoutCorrecto;

    @NonNull
    public final LinearLayout LinearLayoutLineaBingo;

    @NonNull
    public final LinearLayout LinearLayoutSacarBola;

    /**
     * Not found by its id: bind casts the root itself into this field. The field is filled even if
     * the root's id in the layout changes or is removed, because the shown code never searches for
     * R.id.MainLayout.
     */
    @NonNull
    public final ConstraintLayout MainLayout;

    /**
     * The binding holds strong references to these buttons and to the other views. Keeping a
     * binding alive after its view tree has been discarded keeps that whole tree in memory, so
     * drop the binding when the views go away.
     */
    @NonNull
    public final Button buttonCorrectoNo;

    @NonNull
    public final Button buttonCorrectoSi;

    @NonNull
    public final Button buttonLineaBingo;

    @NonNull
    public final Button buttonNuevaPartida;

    @NonNull
    public final Button buttonSacarBola;

    /**
     * Typed as ImageButton, unlike the five Button fields above. ImageButton extends ImageView and
     * not TextView, so text methods such as setText are not available on this field the way they
     * are on the Button fields.
     */
    @NonNull
    public final ImageButton buttonStartStop;

    /**
     * clR1 through clR10 are ten separate ConstraintLayout fields, not an array. Code that treats
     * them as a sequence must list them itself. The declaration order puts clR10 right after clR1,
     * so copying them in field order gives clR10 at index 1 instead of clR2.
     */
    @NonNull
    public final ConstraintLayout clR1;

    @NonNull
    public final ConstraintLayout clR10;

    @NonNull
    public final ConstraintLayout clR2;

    @NonNull
    public final ConstraintLayout clR3;

    @NonNull
    public final ConstraintLayout clR4;

    @NonNull
    public final ConstraintLayout clR5;

    @NonNull
    public final ConstraintLayout clR6;

    @NonNull
    public final ConstraintLayout clR7;

    @NonNull
    public final ConstraintLayout clR8;

    @NonNull
    public final ConstraintLayout clR9;

    /**
     * clSegundos is a further required ConstraintLayout outside the clR series. If it is removed
     * from the layout, bind fails and reports clSegundos, unless an id checked earlier is also
     * missing.
     */
    @NonNull
    public final ConstraintLayout clSegundos;

    /**
     * imageButtonStop and buttonStartStop are both ImageButton fields with separate ids. Each must
     * exist on its own, and a view at one id cannot satisfy the other.
     */
    @NonNull
    public final ImageButton imageButtonStop;

    /**
     * imageViewQR and imageViewSettings accept any ImageView subclass at their ids. An ImageButton
     * there would also pass, because ImageButton extends ImageView.
     */
    @NonNull
    public final ImageView imageViewQR;

    @NonNull
    public final ImageView imageViewSettings;

    /**
     * progressBar accepts any ProgressBar subclass, such as a SeekBar, because the only type check
     * is the cast when bind assigns the lookup result.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The TextView fields from here on also accept a Button or another TextView subclass at their
     * ids, since Button extends TextView. The check is an is-a check, not an exact class match.
     */
    @NonNull
    public final TextView textViewBallCounter;

    @NonNull
    public final TextView textViewCorrecto;

    @NonNull
    public final TextView textViewSegundos;

    /**
     * tvBola, tvContador and tvMaxBolas are plain references; nothing in this class sets their
     * text. They show whatever the layout declares until other code writes to them.
     */
    @NonNull
    public final TextView tvBola;

    @NonNull
    public final TextView tvContador;

    @NonNull
    public final TextView tvMaxBolas;

    /**
     * tvN1 through tvN90 are ninety individual fields, not an array. Code that picks one by number
     * needs its own mapping from number to field, for example an array filled once from these
     * fields in numeric order.
     */
    @NonNull
    public final TextView tvN1;

    /**
     * tvN10 sits right after tvN1 because the names are ordered as text. A list built by copying
     * the fields in declaration order would hold tvN10 at index 1 and tvN2 at index 11.
     */
    @NonNull
    public final TextView tvN10;

    @NonNull
    public final TextView tvN11;

    @NonNull
    public final TextView tvN12;

    @NonNull
    public final TextView tvN13;

    @NonNull
    public final TextView tvN14;

    @NonNull
    public final TextView tvN15;

    @NonNull
    public final TextView tvN16;

    @NonNull
    public final TextView tvN17;

    @NonNull
    public final TextView tvN18;

    @NonNull
    public final TextView tvN19;

    @NonNull
    public final TextView tvN2;

    @NonNull
    public final TextView tvN20;

    @NonNull
    public final TextView tvN21;

    @NonNull
    public final TextView tvN22;

    @NonNull
    public final TextView tvN23;

    @NonNull
    public final TextView tvN24;

    @NonNull
    public final TextView tvN25;

    @NonNull
    public final TextView tvN26;

    @NonNull
    public final TextView tvN27;

    @NonNull
    public final TextView tvN28;

    @NonNull
    public final TextView tvN29;

    @NonNull
    public final TextView tvN3;

    @NonNull
    public final TextView tvN30;

    @NonNull
    public final TextView tvN31;

    @NonNull
    public final TextView tvN32;

    @NonNull
    public final TextView tvN33;

    @NonNull
    public final TextView tvN34;

    @NonNull
    public final TextView tvN35;

    @NonNull
    public final TextView tvN36;

    @NonNull
    public final TextView tvN37;

    @NonNull
    public final TextView tvN38;

    @NonNull
    public final TextView tvN39;

    @NonNull
    public final TextView tvN4;

    @NonNull
    public final TextView tvN40;

    @NonNull
    public final TextView tvN41;

    @NonNull
    public final TextView tvN42;

    @NonNull
    public final TextView tvN43;

    @NonNull
    public final TextView tvN44;

    @NonNull
    public final TextView tvN45;

    @NonNull
    public final TextView tvN46;

    @NonNull
    public final TextView tvN47;

    @NonNull
    public final TextView tvN48;

    @NonNull
    public final TextView tvN49;

    @NonNull
    public final TextView tvN5;

    @NonNull
    public final TextView tvN50;

    @NonNull
    public final TextView tvN51;

    @NonNull
    public final TextView tvN52;

    @NonNull
    public final TextView tvN53;

    @NonNull
    public final TextView tvN54;

    @NonNull
    public final TextView tvN55;

    @NonNull
    public final TextView tvN56;

    @NonNull
    public final TextView tvN57;

    @NonNull
    public final TextView tvN58;

    @NonNull
    public final TextView tvN59;

    @NonNull
    public final TextView tvN6;

    @NonNull
    public final TextView tvN60;

    @NonNull
    public final TextView tvN61;

    @NonNull
    public final TextView tvN62;

    @NonNull
    public final TextView tvN63;

    @NonNull
    public final TextView tvN64;

    @NonNull
    public final TextView tvN65;

    @NonNull
    public final TextView tvN66;

    @NonNull
    public final TextView tvN67;

    @NonNull
    public final TextView tvN68;

    @NonNull
    public final TextView tvN69;

    @NonNull
    public final TextView tvN7;

    @NonNull
    public final TextView tvN70;

    @NonNull
    public final TextView tvN71;

    @NonNull
    public final TextView tvN72;

    @NonNull
    public final TextView tvN73;

    @NonNull
    public final TextView tvN74;

    @NonNull
    public final TextView tvN75;

    @NonNull
    public final TextView tvN76;

    @NonNull
    public final TextView tvN77;

    @NonNull
    public final TextView tvN78;

    @NonNull
    public final TextView tvN79;

    @NonNull
    public final TextView tvN8;

    @NonNull
    public final TextView tvN80;

    @NonNull
    public final TextView tvN81;

    @NonNull
    public final TextView tvN82;

    @NonNull
    public final TextView tvN83;

    @NonNull
    public final TextView tvN84;

    @NonNull
    public final TextView tvN85;

    @NonNull
    public final TextView tvN86;

    @NonNull
    public final TextView tvN87;

    @NonNull
    public final TextView tvN88;

    @NonNull
    public final TextView tvN89;

    @NonNull
    public final TextView tvN9;

    /**
     * tvN90 closes the series; there is no tvN0 or tvN91 field, so numbers outside 1 to 90 have no
     * view in this binding.
     */
    @NonNull
    public final TextView tvN90;

    /**
     * tvUltimosNumeros and tvUltimosNumerosBK are two distinct required views with distinct ids.
     * This class creates no link between them, and each is looked up on its own.
     */
    @NonNull
    public final TextView tvUltimosNumeros;

    @NonNull
    public final TextView tvUltimosNumerosBK;

    /**
     * Declared as plain View, so whatever class the layout uses at this id is accepted. bind can
     * fail here only when the id is absent, never on the view's type; callers that need a narrower
     * type must cast it themselves.
     */
    @NonNull
    public final View view3h;

    /**
     * Private so that the only way in is through bind, which has already checked every argument.
     * Parameters follow the field order, which is alphabetical by id, so tvN10 to tvN19 come
     * between tvN1 and tvN2.
     */
    private ActivityBingo90v2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout LinearLayoutBotones, @NonNull LinearLayout LinearLayoutCorrecto,
            @NonNull LinearLayout LinearLayoutLineaBingo,
            @NonNull LinearLayout LinearLayoutSacarBola, @NonNull ConstraintLayout MainLayout,
            @NonNull Button buttonCorrectoNo, @NonNull Button buttonCorrectoSi,
            @NonNull Button buttonLineaBingo, @NonNull Button buttonNuevaPartida,
            @NonNull Button buttonSacarBola, @NonNull ImageButton buttonStartStop,
            @NonNull ConstraintLayout clR1, @NonNull ConstraintLayout clR10,
            @NonNull ConstraintLayout clR2, @NonNull ConstraintLayout clR3,
            @NonNull ConstraintLayout clR4, @NonNull ConstraintLayout clR5,
            @NonNull ConstraintLayout clR6, @NonNull ConstraintLayout clR7,
            @NonNull ConstraintLayout clR8, @NonNull ConstraintLayout clR9,
            @NonNull ConstraintLayout clSegundos, @NonNull ImageButton imageButtonStop,
            @NonNull ImageView imageViewQR, @NonNull ImageView imageViewSettings,
            @NonNull ProgressBar progressBar, @NonNull TextView textViewBallCounter,
            @NonNull TextView textViewCorrecto, @NonNull TextView textViewSegundos,
            @NonNull TextView tvBola, @NonNull TextView tvContador, @NonNull TextView tvMaxBolas,
            @NonNull TextView tvN1, @NonNull TextView tvN10, @NonNull TextView tvN11,
            @NonNull TextView tvN12, @NonNull TextView tvN13, @NonNull TextView tvN14,
            @NonNull TextView tvN15, @NonNull TextView tvN16, @NonNull TextView tvN17,
            @NonNull TextView tvN18, @NonNull TextView tvN19, @NonNull TextView tvN2,
            @NonNull TextView tvN20, @NonNull TextView tvN21, @NonNull TextView tvN22,
            @NonNull TextView tvN23, @NonNull TextView tvN24, @NonNull TextView tvN25,
            @NonNull TextView tvN26, @NonNull TextView tvN27, @NonNull TextView tvN28,
            @NonNull TextView tvN29, @NonNull TextView tvN3, @NonNull TextView tvN30,
            @NonNull TextView tvN31, @NonNull TextView tvN32, @NonNull TextView tvN33,
            @NonNull TextView tvN34, @NonNull TextView tvN35, @NonNull TextView tvN36,
            @NonNull TextView tvN37, @NonNull TextView tvN38, @NonNull TextView tvN39,
            @NonNull TextView tvN4, @NonNull TextView tvN40, @NonNull TextView tvN41,
            @NonNull TextView tvN42, @NonNull TextView tvN43, @NonNull TextView tvN44,
            @NonNull TextView tvN45, @NonNull TextView tvN46, @NonNull TextView tvN47,
            @NonNull TextView tvN48, @NonNull TextView tvN49, @NonNull TextView tvN5,
            @NonNull TextView tvN50, @NonNull TextView tvN51, @NonNull TextView tvN52,
            @NonNull TextView tvN53, @NonNull TextView tvN54, @NonNull TextView tvN55,
            @NonNull TextView tvN56, @NonNull TextView tvN57, @NonNull TextView tvN58,
            @NonNull TextView tvN59, @NonNull TextView tvN6, @NonNull TextView tvN60,
            @NonNull TextView tvN61, @NonNull TextView tvN62, @NonNull TextView tvN63,
            @NonNull TextView tvN64, @NonNull TextView tvN65, @NonNull TextView tvN66,
            @NonNull TextView tvN67, @NonNull TextView tvN68, @NonNull TextView tvN69,
            @NonNull TextView tvN7, @NonNull TextView tvN70, @NonNull TextView tvN71,
            @NonNull TextView tvN72, @NonNull TextView tvN73, @NonNull TextView tvN74,
            @NonNull TextView tvN75, @NonNull TextView tvN76, @NonNull TextView tvN77,
            @NonNull TextView tvN78, @NonNull TextView tvN79, @NonNull TextView tvN8,
            @NonNull TextView tvN80, @NonNull TextView tvN81, @NonNull TextView tvN82,
            @NonNull TextView tvN83, @NonNull TextView tvN84, @NonNull TextView tvN85,
            @NonNull TextView tvN86, @NonNull TextView tvN87, @NonNull TextView tvN88,
            @NonNull TextView tvN89, @NonNull TextView tvN9, @NonNull TextView tvN90,
            @NonNull TextView tvUltimosNumeros, @NonNull TextView tvUltimosNumerosBK,
            @NonNull View view3h) {
        // The constructor only copies references. The @NonNull annotations are checked by lint and
        // similar tools, not at run time, so the guarantee that no field is null depends on bind
        // checking each view before it calls this constructor.
        this.rootView = rootView;
        this.LinearLayoutBotones = LinearLayoutBotones;
        this.LinearLayoutCorrecto = LinearLayoutCorrecto;
        this.LinearLayoutLineaBingo = LinearLayoutLineaBingo;
        this.LinearLayoutSacarBola = LinearLayoutSacarBola;
        this.MainLayout = MainLayout;
        this.buttonCorrectoNo = buttonCorrectoNo;
        this.buttonCorrectoSi = buttonCorrectoSi;
        this.buttonLineaBingo = buttonLineaBingo;
        this.buttonNuevaPartida = buttonNuevaPartida;
        this.buttonSacarBola = buttonSacarBola;
        this.buttonStartStop = buttonStartStop;
        this.clR1 = clR1;
        this.clR10 = clR10;
        this.clR2 = clR2;
        this.clR3 = clR3;
        this.clR4 = clR4;
        this.clR5 = clR5;
        this.clR6 = clR6;
        this.clR7 = clR7;
        this.clR8 = clR8;
        this.clR9 = clR9;
        this.clSegundos = clSegundos;
        this.imageButtonStop = imageButtonStop;
        this.imageViewQR = imageViewQR;
        this.imageViewSettings = imageViewSettings;
        this.progressBar = progressBar;
        this.textViewBallCounter = textViewBallCounter;
        this.textViewCorrecto = textViewCorrecto;
        this.textViewSegundos = textViewSegundos;
        this.tvBola = tvBola;
        this.tvContador = tvContador;
        this.tvMaxBolas = tvMaxBolas;
        // The tvN assignments follow the same name order as the parameter list. Because all ninety
        // parameters are TextView, pairing a parameter with the wrong field would still compile
        // and would silently swap two views.
        this.tvN1 = tvN1;
        this.tvN10 = tvN10;
        this.tvN11 = tvN11;
        this.tvN12 = tvN12;
        this.tvN13 = tvN13;
        this.tvN14 = tvN14;
        this.tvN15 = tvN15;
        this.tvN16 = tvN16;
        this.tvN17 = tvN17;
        this.tvN18 = tvN18;
        this.tvN19 = tvN19;
        this.tvN2 = tvN2;
        this.tvN20 = tvN20;
        this.tvN21 = tvN21;
        this.tvN22 = tvN22;
        this.tvN23 = tvN23;
        this.tvN24 = tvN24;
        this.tvN25 = tvN25;
        this.tvN26 = tvN26;
        this.tvN27 = tvN27;
        this.tvN28 = tvN28;
        this.tvN29 = tvN29;
        this.tvN3 = tvN3;
        this.tvN30 = tvN30;
        this.tvN31 = tvN31;
        this.tvN32 = tvN32;
        this.tvN33 = tvN33;
        this.tvN34 = tvN34;
        this.tvN35 = tvN35;
        this.tvN36 = tvN36;
        this.tvN37 = tvN37;
        this.tvN38 = tvN38;
        this.tvN39 = tvN39;
        this.tvN4 = tvN4;
        this.tvN40 = tvN40;
        this.tvN41 = tvN41;
        this.tvN42 = tvN42;
        this.tvN43 = tvN43;
        this.tvN44 = tvN44;
        this.tvN45 = tvN45;
        this.tvN46 = tvN46;
        this.tvN47 = tvN47;
        this.tvN48 = tvN48;
        this.tvN49 = tvN49;
        this.tvN5 = tvN5;
        this.tvN50 = tvN50;
        this.tvN51 = tvN51;
        this.tvN52 = tvN52;
        this.tvN53 = tvN53;
        this.tvN54 = tvN54;
        this.tvN55 = tvN55;
        this.tvN56 = tvN56;
        this.tvN57 = tvN57;
        this.tvN58 = tvN58;
        this.tvN59 = tvN59;
        this.tvN6 = tvN6;
        this.tvN60 = tvN60;
        this.tvN61 = tvN61;
        this.tvN62 = tvN62;
        this.tvN63 = tvN63;
        this.tvN64 = tvN64;
        this.tvN65 = tvN65;
        this.tvN66 = tvN66;
        this.tvN67 = tvN67;
        this.tvN68 = tvN68;
        this.tvN69 = tvN69;
        this.tvN7 = tvN7;
        this.tvN70 = tvN70;
        this.tvN71 = tvN71;
        this.tvN72 = tvN72;
        this.tvN73 = tvN73;
        this.tvN74 = tvN74;
        this.tvN75 = tvN75;
        this.tvN76 = tvN76;
        this.tvN77 = tvN77;
        this.tvN78 = tvN78;
        this.tvN79 = tvN79;
        this.tvN8 = tvN8;
        this.tvN80 = tvN80;
        this.tvN81 = tvN81;
        this.tvN82 = tvN82;
        this.tvN83 = tvN83;
        this.tvN84 = tvN84;
        this.tvN85 = tvN85;
        this.tvN86 = tvN86;
        this.tvN87 = tvN87;
        this.tvN88 = tvN88;
        this.tvN89 = tvN89;
        this.tvN9 = tvN9;
        this.tvN90 = tvN90;
        this.tvUltimosNumeros = tvUltimosNumeros;
        this.tvUltimosNumerosBK = tvUltimosNumerosBK;
        this.view3h = view3h;
    }

    /**
     * Returns the inflated root, which is also exposed as MainLayout. This is the view to hand to
     * setContentView or add to a parent, not one of the child fields.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The ViewBinding interface declares getRoot as returning View. Narrowing the return type
        // to ConstraintLayout here lets callers use ConstraintLayout methods on the root without a
        // cast.
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching. This suits setContentView, which supplies the
     * parent itself once it receives getRoot.
     */
    @NonNull
    public static ActivityBingo90v2Binding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater has nothing to build LayoutParams from. The root's
        // layout_width, layout_height and other layout_ attributes therefore do not take effect
        // until the root is added somewhere that gives it params, as setContentView does.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against an optional parent. parent may be null only when attachToParent is false,
     * because attaching calls addView on parent.
     */
    @NonNull
    public static ActivityBingo90v2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attachToParent is true. With true,
        // LayoutInflater would return the parent instead of the inflated view, and bind would then
        // search and cast the parent. Passing parent still lets the inflater build LayoutParams
        // from the root's layout_ attributes.
        View root = inflater.inflate(R.layout.activity_bingo90v2, parent, false);
        // Attaching is done by hand here. With attachToParent true and parent null, addView throws
        // NullPointerException before any view lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a required view is missing, the exception comes after the
        // root has already been added to parent, so the caller will find that root attached even
        // though no binding was returned.
        return bind(root);
    }

    /**
     * Looks up every required view below rootView and returns a binding only if all are present.
     * rootView must be a ConstraintLayout because it is cast directly.
     */
    @NonNull
    public static ActivityBingo90v2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labeled block has two exits: the return at its end when every lookup succeeds, or a
        // break to the throw below. id is assigned before each break, which lets the compiler
        // accept reading it after the block.
        missingId: {
            // Each id is stored before its lookup so that a break reports the view just searched
            // for. Moving the store after the null check would report the previous view's id
            // instead.
            id = R.id.LinearLayoutBotones;
            // findChildViewById returns null when rootView is not a ViewGroup, so binding a single
            // plain View stops here and reports LinearLayoutBotones. Otherwise it searches the
            // children in order, each subtree depth first, and returns the first match, so with a
            // duplicated id the copy under the earlier child wins.
            LinearLayout LinearLayoutBotones = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutBotones == null) {
                // break leaves the whole labeled block at once and skips all later lookups. Only
                // the first missing id is reported, so restoring one missing view can expose the
                // next one on the following run.
                break missingId;
            }

            id = R.id.LinearLayoutCorrecto;
            LinearLayout LinearLayoutCorrecto = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutCorrecto == null) {
                break missingId;
            }

            id = R.id.LinearLayoutLineaBingo;
            LinearLayout LinearLayoutLineaBingo = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutLineaBingo == null) {
                break missingId;
            }

            id = R.id.LinearLayoutSacarBola;
            LinearLayout LinearLayoutSacarBola = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutSacarBola == null) {
                break missingId;
            }

            // The root is used directly rather than searched for, because the search covers only
            // views below rootView and never returns the root itself.
            ConstraintLayout MainLayout = (ConstraintLayout) rootView;

            // The root cast above runs before this lookup, and that order decides which error
            // appears. For example, a FrameLayout root fails with a missing LinearLayoutBotones if
            // that id is absent. If the first four ids are all present, the same root fails at the
            // cast with ClassCastException instead.
            id = R.id.buttonCorrectoNo;
            Button buttonCorrectoNo = ViewBindings.findChildViewById(rootView, id);
            if (buttonCorrectoNo == null) {
                break missingId;
            }

            id = R.id.buttonCorrectoSi;
            Button buttonCorrectoSi = ViewBindings.findChildViewById(rootView, id);
            if (buttonCorrectoSi == null) {
                break missingId;
            }

            id = R.id.buttonLineaBingo;
            Button buttonLineaBingo = ViewBindings.findChildViewById(rootView, id);
            if (buttonLineaBingo == null) {
                break missingId;
            }

            id = R.id.buttonNuevaPartida;
            Button buttonNuevaPartida = ViewBindings.findChildViewById(rootView, id);
            if (buttonNuevaPartida == null) {
                break missingId;
            }

            id = R.id.buttonSacarBola;
            Button buttonSacarBola = ViewBindings.findChildViewById(rootView, id);
            if (buttonSacarBola == null) {
                break missingId;
            }

            // A lookup that finds a view of the wrong class fails with ClassCastException at this
            // assignment. Nothing here catches that exception, so unlike a missing id, it carries
            // no message naming the view's id.
            id = R.id.buttonStartStop;
            ImageButton buttonStartStop = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartStop == null) {
                break missingId;
            }

            // clR1 through clR10 are checked in name order, so clR10 is searched before clR2. A
            // layout missing both reports clR10.
            id = R.id.clR1;
            ConstraintLayout clR1 = ViewBindings.findChildViewById(rootView, id);
            if (clR1 == null) {
                break missingId;
            }

            id = R.id.clR10;
            ConstraintLayout clR10 = ViewBindings.findChildViewById(rootView, id);
            if (clR10 == null) {
                break missingId;
            }

            id = R.id.clR2;
            ConstraintLayout clR2 = ViewBindings.findChildViewById(rootView, id);
            if (clR2 == null) {
                break missingId;
            }

            id = R.id.clR3;
            ConstraintLayout clR3 = ViewBindings.findChildViewById(rootView, id);
            if (clR3 == null) {
                break missingId;
            }

            id = R.id.clR4;
            ConstraintLayout clR4 = ViewBindings.findChildViewById(rootView, id);
            if (clR4 == null) {
                break missingId;
            }

            id = R.id.clR5;
            ConstraintLayout clR5 = ViewBindings.findChildViewById(rootView, id);
            if (clR5 == null) {
                break missingId;
            }

            id = R.id.clR6;
            ConstraintLayout clR6 = ViewBindings.findChildViewById(rootView, id);
            if (clR6 == null) {
                break missingId;
            }

            id = R.id.clR7;
            ConstraintLayout clR7 = ViewBindings.findChildViewById(rootView, id);
            if (clR7 == null) {
                break missingId;
            }

            id = R.id.clR8;
            ConstraintLayout clR8 = ViewBindings.findChildViewById(rootView, id);
            if (clR8 == null) {
                break missingId;
            }

            id = R.id.clR9;
            ConstraintLayout clR9 = ViewBindings.findChildViewById(rootView, id);
            if (clR9 == null) {
                break missingId;
            }

            id = R.id.clSegundos;
            ConstraintLayout clSegundos = ViewBindings.findChildViewById(rootView, id);
            if (clSegundos == null) {
                break missingId;
            }

            id = R.id.imageButtonStop;
            ImageButton imageButtonStop = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonStop == null) {
                break missingId;
            }

            // An ImageButton at this id passes the ImageView cast, but the reverse does not hold:
            // a plain ImageView at buttonStartStop or imageButtonStop fails its ImageButton cast.
            id = R.id.imageViewQR;
            ImageView imageViewQR = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQR == null) {
                break missingId;
            }

            id = R.id.imageViewSettings;
            ImageView imageViewSettings = ViewBindings.findChildViewById(rootView, id);
            if (imageViewSettings == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Each lookup walks the tree again from rootView, so bind's cost grows with the number
            // of required ids times the size of the tree. That is over a hundred searches per
            // bind, and each may cover the whole tree before it finds a match.
            id = R.id.textViewBallCounter;
            TextView textViewBallCounter = ViewBindings.findChildViewById(rootView, id);
            if (textViewBallCounter == null) {
                break missingId;
            }

            id = R.id.textViewCorrecto;
            TextView textViewCorrecto = ViewBindings.findChildViewById(rootView, id);
            if (textViewCorrecto == null) {
                break missingId;
            }

            id = R.id.textViewSegundos;
            TextView textViewSegundos = ViewBindings.findChildViewById(rootView, id);
            if (textViewSegundos == null) {
                break missingId;
            }

            id = R.id.tvBola;
            TextView tvBola = ViewBindings.findChildViewById(rootView, id);
            if (tvBola == null) {
                break missingId;
            }

            id = R.id.tvContador;
            TextView tvContador = ViewBindings.findChildViewById(rootView, id);
            if (tvContador == null) {
                break missingId;
            }

            id = R.id.tvMaxBolas;
            TextView tvMaxBolas = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxBolas == null) {
                break missingId;
            }

            // A failure anywhere in the tvN lookups discards every view found so far. bind never
            // returns a partial binding, so callers get either all fields set or an exception.
            id = R.id.tvN1;
            TextView tvN1 = ViewBindings.findChildViewById(rootView, id);
            if (tvN1 == null) {
                break missingId;
            }

            // Checked before tvN2 because ids are checked in name order. A layout lacking both
            // tvN2 and tvN10 reports tvN10, and one lacking tvN9 and tvN90 reports tvN9.
            id = R.id.tvN10;
            TextView tvN10 = ViewBindings.findChildViewById(rootView, id);
            if (tvN10 == null) {
                break missingId;
            }

            id = R.id.tvN11;
            TextView tvN11 = ViewBindings.findChildViewById(rootView, id);
            if (tvN11 == null) {
                break missingId;
            }

            id = R.id.tvN12;
            TextView tvN12 = ViewBindings.findChildViewById(rootView, id);
            if (tvN12 == null) {
                break missingId;
            }

            id = R.id.tvN13;
            TextView tvN13 = ViewBindings.findChildViewById(rootView, id);
            if (tvN13 == null) {
                break missingId;
            }

            id = R.id.tvN14;
            TextView tvN14 = ViewBindings.findChildViewById(rootView, id);
            if (tvN14 == null) {
                break missingId;
            }

            id = R.id.tvN15;
            TextView tvN15 = ViewBindings.findChildViewById(rootView, id);
            if (tvN15 == null) {
                break missingId;
            }

            id = R.id.tvN16;
            TextView tvN16 = ViewBindings.findChildViewById(rootView, id);
            if (tvN16 == null) {
                break missingId;
            }

            id = R.id.tvN17;
            TextView tvN17 = ViewBindings.findChildViewById(rootView, id);
            if (tvN17 == null) {
                break missingId;
            }

            id = R.id.tvN18;
            TextView tvN18 = ViewBindings.findChildViewById(rootView, id);
            if (tvN18 == null) {
                break missingId;
            }

            id = R.id.tvN19;
            TextView tvN19 = ViewBindings.findChildViewById(rootView, id);
            if (tvN19 == null) {
                break missingId;
            }

            id = R.id.tvN2;
            TextView tvN2 = ViewBindings.findChildViewById(rootView, id);
            if (tvN2 == null) {
                break missingId;
            }

            id = R.id.tvN20;
            TextView tvN20 = ViewBindings.findChildViewById(rootView, id);
            if (tvN20 == null) {
                break missingId;
            }

            id = R.id.tvN21;
            TextView tvN21 = ViewBindings.findChildViewById(rootView, id);
            if (tvN21 == null) {
                break missingId;
            }

            id = R.id.tvN22;
            TextView tvN22 = ViewBindings.findChildViewById(rootView, id);
            if (tvN22 == null) {
                break missingId;
            }

            id = R.id.tvN23;
            TextView tvN23 = ViewBindings.findChildViewById(rootView, id);
            if (tvN23 == null) {
                break missingId;
            }

            id = R.id.tvN24;
            TextView tvN24 = ViewBindings.findChildViewById(rootView, id);
            if (tvN24 == null) {
                break missingId;
            }

            id = R.id.tvN25;
            TextView tvN25 = ViewBindings.findChildViewById(rootView, id);
            if (tvN25 == null) {
                break missingId;
            }

            id = R.id.tvN26;
            TextView tvN26 = ViewBindings.findChildViewById(rootView, id);
            if (tvN26 == null) {
                break missingId;
            }

            id = R.id.tvN27;
            TextView tvN27 = ViewBindings.findChildViewById(rootView, id);
            if (tvN27 == null) {
                break missingId;
            }

            id = R.id.tvN28;
            TextView tvN28 = ViewBindings.findChildViewById(rootView, id);
            if (tvN28 == null) {
                break missingId;
            }

            id = R.id.tvN29;
            TextView tvN29 = ViewBindings.findChildViewById(rootView, id);
            if (tvN29 == null) {
                break missingId;
            }

            id = R.id.tvN3;
            TextView tvN3 = ViewBindings.findChildViewById(rootView, id);
            if (tvN3 == null) {
                break missingId;
            }

            id = R.id.tvN30;
            TextView tvN30 = ViewBindings.findChildViewById(rootView, id);
            if (tvN30 == null) {
                break missingId;
            }

            id = R.id.tvN31;
            TextView tvN31 = ViewBindings.findChildViewById(rootView, id);
            if (tvN31 == null) {
                break missingId;
            }

            id = R.id.tvN32;
            TextView tvN32 = ViewBindings.findChildViewById(rootView, id);
            if (tvN32 == null) {
                break missingId;
            }

            id = R.id.tvN33;
            TextView tvN33 = ViewBindings.findChildViewById(rootView, id);
            if (tvN33 == null) {
                break missingId;
            }

            id = R.id.tvN34;
            TextView tvN34 = ViewBindings.findChildViewById(rootView, id);
            if (tvN34 == null) {
                break missingId;
            }

            id = R.id.tvN35;
            TextView tvN35 = ViewBindings.findChildViewById(rootView, id);
            if (tvN35 == null) {
                break missingId;
            }

            id = R.id.tvN36;
            TextView tvN36 = ViewBindings.findChildViewById(rootView, id);
            if (tvN36 == null) {
                break missingId;
            }

            id = R.id.tvN37;
            TextView tvN37 = ViewBindings.findChildViewById(rootView, id);
            if (tvN37 == null) {
                break missingId;
            }

            id = R.id.tvN38;
            TextView tvN38 = ViewBindings.findChildViewById(rootView, id);
            if (tvN38 == null) {
                break missingId;
            }

            id = R.id.tvN39;
            TextView tvN39 = ViewBindings.findChildViewById(rootView, id);
            if (tvN39 == null) {
                break missingId;
            }

            id = R.id.tvN4;
            TextView tvN4 = ViewBindings.findChildViewById(rootView, id);
            if (tvN4 == null) {
                break missingId;
            }

            id = R.id.tvN40;
            TextView tvN40 = ViewBindings.findChildViewById(rootView, id);
            if (tvN40 == null) {
                break missingId;
            }

            id = R.id.tvN41;
            TextView tvN41 = ViewBindings.findChildViewById(rootView, id);
            if (tvN41 == null) {
                break missingId;
            }

            id = R.id.tvN42;
            TextView tvN42 = ViewBindings.findChildViewById(rootView, id);
            if (tvN42 == null) {
                break missingId;
            }

            id = R.id.tvN43;
            TextView tvN43 = ViewBindings.findChildViewById(rootView, id);
            if (tvN43 == null) {
                break missingId;
            }

            id = R.id.tvN44;
            TextView tvN44 = ViewBindings.findChildViewById(rootView, id);
            if (tvN44 == null) {
                break missingId;
            }

            id = R.id.tvN45;
            TextView tvN45 = ViewBindings.findChildViewById(rootView, id);
            if (tvN45 == null) {
                break missingId;
            }

            id = R.id.tvN46;
            TextView tvN46 = ViewBindings.findChildViewById(rootView, id);
            if (tvN46 == null) {
                break missingId;
            }

            id = R.id.tvN47;
            TextView tvN47 = ViewBindings.findChildViewById(rootView, id);
            if (tvN47 == null) {
                break missingId;
            }

            id = R.id.tvN48;
            TextView tvN48 = ViewBindings.findChildViewById(rootView, id);
            if (tvN48 == null) {
                break missingId;
            }

            id = R.id.tvN49;
            TextView tvN49 = ViewBindings.findChildViewById(rootView, id);
            if (tvN49 == null) {
                break missingId;
            }

            id = R.id.tvN5;
            TextView tvN5 = ViewBindings.findChildViewById(rootView, id);
            if (tvN5 == null) {
                break missingId;
            }

            id = R.id.tvN50;
            TextView tvN50 = ViewBindings.findChildViewById(rootView, id);
            if (tvN50 == null) {
                break missingId;
            }

            id = R.id.tvN51;
            TextView tvN51 = ViewBindings.findChildViewById(rootView, id);
            if (tvN51 == null) {
                break missingId;
            }

            id = R.id.tvN52;
            TextView tvN52 = ViewBindings.findChildViewById(rootView, id);
            if (tvN52 == null) {
                break missingId;
            }

            id = R.id.tvN53;
            TextView tvN53 = ViewBindings.findChildViewById(rootView, id);
            if (tvN53 == null) {
                break missingId;
            }

            id = R.id.tvN54;
            TextView tvN54 = ViewBindings.findChildViewById(rootView, id);
            if (tvN54 == null) {
                break missingId;
            }

            id = R.id.tvN55;
            TextView tvN55 = ViewBindings.findChildViewById(rootView, id);
            if (tvN55 == null) {
                break missingId;
            }

            id = R.id.tvN56;
            TextView tvN56 = ViewBindings.findChildViewById(rootView, id);
            if (tvN56 == null) {
                break missingId;
            }

            id = R.id.tvN57;
            TextView tvN57 = ViewBindings.findChildViewById(rootView, id);
            if (tvN57 == null) {
                break missingId;
            }

            id = R.id.tvN58;
            TextView tvN58 = ViewBindings.findChildViewById(rootView, id);
            if (tvN58 == null) {
                break missingId;
            }

            id = R.id.tvN59;
            TextView tvN59 = ViewBindings.findChildViewById(rootView, id);
            if (tvN59 == null) {
                break missingId;
            }

            id = R.id.tvN6;
            TextView tvN6 = ViewBindings.findChildViewById(rootView, id);
            if (tvN6 == null) {
                break missingId;
            }

            id = R.id.tvN60;
            TextView tvN60 = ViewBindings.findChildViewById(rootView, id);
            if (tvN60 == null) {
                break missingId;
            }

            id = R.id.tvN61;
            TextView tvN61 = ViewBindings.findChildViewById(rootView, id);
            if (tvN61 == null) {
                break missingId;
            }

            id = R.id.tvN62;
            TextView tvN62 = ViewBindings.findChildViewById(rootView, id);
            if (tvN62 == null) {
                break missingId;
            }

            id = R.id.tvN63;
            TextView tvN63 = ViewBindings.findChildViewById(rootView, id);
            if (tvN63 == null) {
                break missingId;
            }

            id = R.id.tvN64;
            TextView tvN64 = ViewBindings.findChildViewById(rootView, id);
            if (tvN64 == null) {
                break missingId;
            }

            id = R.id.tvN65;
            TextView tvN65 = ViewBindings.findChildViewById(rootView, id);
            if (tvN65 == null) {
                break missingId;
            }

            id = R.id.tvN66;
            TextView tvN66 = ViewBindings.findChildViewById(rootView, id);
            if (tvN66 == null) {
                break missingId;
            }

            id = R.id.tvN67;
            TextView tvN67 = ViewBindings.findChildViewById(rootView, id);
            if (tvN67 == null) {
                break missingId;
            }

            id = R.id.tvN68;
            TextView tvN68 = ViewBindings.findChildViewById(rootView, id);
            if (tvN68 == null) {
                break missingId;
            }

            id = R.id.tvN69;
            TextView tvN69 = ViewBindings.findChildViewById(rootView, id);
            if (tvN69 == null) {
                break missingId;
            }

            id = R.id.tvN7;
            TextView tvN7 = ViewBindings.findChildViewById(rootView, id);
            if (tvN7 == null) {
                break missingId;
            }

            id = R.id.tvN70;
            TextView tvN70 = ViewBindings.findChildViewById(rootView, id);
            if (tvN70 == null) {
                break missingId;
            }

            id = R.id.tvN71;
            TextView tvN71 = ViewBindings.findChildViewById(rootView, id);
            if (tvN71 == null) {
                break missingId;
            }

            id = R.id.tvN72;
            TextView tvN72 = ViewBindings.findChildViewById(rootView, id);
            if (tvN72 == null) {
                break missingId;
            }

            id = R.id.tvN73;
            TextView tvN73 = ViewBindings.findChildViewById(rootView, id);
            if (tvN73 == null) {
                break missingId;
            }

            id = R.id.tvN74;
            TextView tvN74 = ViewBindings.findChildViewById(rootView, id);
            if (tvN74 == null) {
                break missingId;
            }

            id = R.id.tvN75;
            TextView tvN75 = ViewBindings.findChildViewById(rootView, id);
            if (tvN75 == null) {
                break missingId;
            }

            id = R.id.tvN76;
            TextView tvN76 = ViewBindings.findChildViewById(rootView, id);
            if (tvN76 == null) {
                break missingId;
            }

            id = R.id.tvN77;
            TextView tvN77 = ViewBindings.findChildViewById(rootView, id);
            if (tvN77 == null) {
                break missingId;
            }

            id = R.id.tvN78;
            TextView tvN78 = ViewBindings.findChildViewById(rootView, id);
            if (tvN78 == null) {
                break missingId;
            }

            id = R.id.tvN79;
            TextView tvN79 = ViewBindings.findChildViewById(rootView, id);
            if (tvN79 == null) {
                break missingId;
            }

            id = R.id.tvN8;
            TextView tvN8 = ViewBindings.findChildViewById(rootView, id);
            if (tvN8 == null) {
                break missingId;
            }

            id = R.id.tvN80;
            TextView tvN80 = ViewBindings.findChildViewById(rootView, id);
            if (tvN80 == null) {
                break missingId;
            }

            id = R.id.tvN81;
            TextView tvN81 = ViewBindings.findChildViewById(rootView, id);
            if (tvN81 == null) {
                break missingId;
            }

            id = R.id.tvN82;
            TextView tvN82 = ViewBindings.findChildViewById(rootView, id);
            if (tvN82 == null) {
                break missingId;
            }

            id = R.id.tvN83;
            TextView tvN83 = ViewBindings.findChildViewById(rootView, id);
            if (tvN83 == null) {
                break missingId;
            }

            id = R.id.tvN84;
            TextView tvN84 = ViewBindings.findChildViewById(rootView, id);
            if (tvN84 == null) {
                break missingId;
            }

            id = R.id.tvN85;
            TextView tvN85 = ViewBindings.findChildViewById(rootView, id);
            if (tvN85 == null) {
                break missingId;
            }

            id = R.id.tvN86;
            TextView tvN86 = ViewBindings.findChildViewById(rootView, id);
            if (tvN86 == null) {
                break missingId;
            }

            id = R.id.tvN87;
            TextView tvN87 = ViewBindings.findChildViewById(rootView, id);
            if (tvN87 == null) {
                break missingId;
            }

            id = R.id.tvN88;
            TextView tvN88 = ViewBindings.findChildViewById(rootView, id);
            if (tvN88 == null) {
                break missingId;
            }

            id = R.id.tvN89;
            TextView tvN89 = ViewBindings.findChildViewById(rootView, id);
            if (tvN89 == null) {
                break missingId;
            }

            id = R.id.tvN9;
            TextView tvN9 = ViewBindings.findChildViewById(rootView, id);
            if (tvN9 == null) {
                break missingId;
            }

            // Last of the tvN series. Reaching the next lookup means all ninety numbered TextViews
            // were found.
            id = R.id.tvN90;
            TextView tvN90 = ViewBindings.findChildViewById(rootView, id);
            if (tvN90 == null) {
                break missingId;
            }

            // The two remaining TextViews are each looked up by their own id. A view found for one
            // does not satisfy the other, even if both sit under the same parent.
            id = R.id.tvUltimosNumeros;
            TextView tvUltimosNumeros = ViewBindings.findChildViewById(rootView, id);
            if (tvUltimosNumeros == null) {
                break missingId;
            }

            id = R.id.tvUltimosNumerosBK;
            TextView tvUltimosNumerosBK = ViewBindings.findChildViewById(rootView, id);
            if (tvUltimosNumerosBK == null) {
                break missingId;
            }

            // The final lookup. Because view3h is typed View, only a missing id can stop bind
            // here, never a class mismatch.
            id = R.id.view3h;
            View view3h = ViewBindings.findChildViewById(rootView, id);
            if (view3h == null) {
                break missingId;
            }

            // The same rootView is passed both as the root and, through MainLayout, as the field
            // of that name. This second cast cannot fail, because the earlier cast of the same
            // object already succeeded. Arguments must match the parameter order exactly: most of
            // them share the TextView type, so swapping two would still compile.
            return new ActivityBingo90v2Binding((ConstraintLayout) rootView, LinearLayoutBotones,
                    LinearLayoutCorrecto, LinearLayoutLineaBingo, LinearLayoutSacarBola, MainLayout,
                    buttonCorrectoNo, buttonCorrectoSi, buttonLineaBingo, buttonNuevaPartida,
                    buttonSacarBola, buttonStartStop, clR1, clR10, clR2, clR3, clR4, clR5, clR6,
                    clR7, clR8, clR9, clSegundos, imageButtonStop, imageViewQR, imageViewSettings,
                    progressBar, textViewBallCounter, textViewCorrecto, textViewSegundos, tvBola,
                    tvContador, tvMaxBolas, tvN1, tvN10, tvN11, tvN12, tvN13, tvN14, tvN15, tvN16,
                    tvN17, tvN18, tvN19, tvN2, tvN20, tvN21, tvN22, tvN23, tvN24, tvN25, tvN26,
                    tvN27, tvN28, tvN29, tvN3, tvN30, tvN31, tvN32, tvN33, tvN34, tvN35, tvN36,
                    tvN37, tvN38, tvN39, tvN4, tvN40, tvN41, tvN42, tvN43, tvN44, tvN45, tvN46,
                    tvN47, tvN48, tvN49, tvN5, tvN50, tvN51, tvN52, tvN53, tvN54, tvN55, tvN56,
                    tvN57, tvN58, tvN59, tvN6, tvN60, tvN61, tvN62, tvN63, tvN64, tvN65, tvN66,
                    tvN67, tvN68, tvN69, tvN7, tvN70, tvN71, tvN72, tvN73, tvN74, tvN75, tvN76,
                    tvN77, tvN78, tvN79, tvN8, tvN80, tvN81, tvN82, tvN83, tvN84, tvN85, tvN86,
                    tvN87, tvN88, tvN89, tvN9, tvN90, tvUltimosNumeros, tvUltimosNumerosBK, view3h);
        }
        // Reached only through a break, so id holds the first missing view's id. getResourceName
        // turns it into text of the form package:id/entry; for example, it ends in id/tvN5 when
        // tvN5 is the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        // The message reads "Missing required view with ID: " followed by that resource name.
        // Nothing in this class catches the exception, so it also passes out of both inflate
        // methods to their caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
