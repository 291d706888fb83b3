/*
 * Wraps the view tree of the activity_bingo30v2 layout in one object whose public final fields
 * hold a reference per looked-up view id, so callers reach those views without their own lookups.
 * Control enters through either inflate overload, which inflates the layout and passes the new
 * root to bind, or straight through bind when a tree is already inflated. bind resolves the ids
 * one by one in a fixed order, stops at the first one it cannot find and throws a
 * NullPointerException that names it. Only when all lookups succeed does it call the private
 * constructor, so a returned instance never holds a null view.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

/**
 * Immutable holder: every field is final and set once in the constructor, and the constructor is
 * private, so the only way to get an instance is through bind, directly or via inflate. Because of
 * that route, each view below has already been checked as non-null by the time a caller can read
 * it.
 */
public final class ActivityBingo30v2Binding implements ViewBinding {

    /**
     * Private root of the bound tree, exposed only through getRoot. bind passes the same rootView
     * object into both this field and MainLayout, so the two always refer to one view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * First id that bind checks, so a tree lacking it fails with this id in the exception message
     * even if other ids are also missing.
     */
    @NonNull
    public final LinearLayout LinearLayoutLineaBingo;

    /**
     * Not found by id: bind fills it by casting the root itself to ConstraintLayout, so it is the
     * same object getRoot returns. Changing the root's type in the layout breaks that cast.
     */
    @NonNull
    public final ConstraintLayout MainLayout;

    /**
     * The Button fields from here to buttonSacarBola are each found by id under the root in bind.
     * A lookup that returns null aborts the whole bind, so none of them can be null here.
     */
    @NonNull
    public final Button buttonBingo30;

    @NonNull
    public final Button buttonColumna30;

    @NonNull
    public final Button buttonCorrectoNo;

    @NonNull
    public final Button buttonCorrectoSi;

    @NonNull
    public final Button buttonDiagonal30;

    @NonNull
    public final Button buttonLinea30;

    @NonNull
    public final Button buttonNuevaPartida;

    @NonNull
    public final Button buttonSacarBola;

    /**
     * Declared as ImageButton, so bind's lookup result is typed to that class. A view with this id
     * of an unrelated class would fail with a ClassCastException in bind rather than the
     * missing-view NullPointerException.
     */
    @NonNull
    public final ImageButton buttonStartStop;

    /**
     * Nested ConstraintLayouts found by id, unlike MainLayout, which is the root itself. bind
     * checks each one and fails on the first that is absent.
     */
    @NonNull
    public final ConstraintLayout clCorrecto;

    @NonNull
    public final ConstraintLayout clR1;

    @NonNull
    public final ConstraintLayout clR2;

    @NonNull
    public final ConstraintLayout clR3;

    @NonNull
    public final ConstraintLayout clSegundos;

    /**
     * Guideline views held like any other required view: bind checks each one for null and a
     * missing one stops the bind, even though the fields may never be read elsewhere.
     */
    @NonNull
    public final Guideline guideline22v;

    @NonNull
    public final Guideline guideline32v;

    @NonNull
    public final Guideline guideline45v;

    @NonNull
    public final Guideline guideline50h;

    @NonNull
    public final Guideline guideline60v;

    @NonNull
    public final Guideline guideline75h;

    @NonNull
    public final Guideline guideline80h;

    @NonNull
    public final Guideline guideline90h;

    /**
     * A second ImageButton, looked up after the guidelines. Its position in bind decides which id
     * is reported when several are missing.
     */
    @NonNull
    public final ImageButton imageButtonStopManual;

    @NonNull
    public final ImageView imageViewQR;

    @NonNull
    public final ImageView imageViewSettings;

    /**
     * LinearLayout found by id, separate from LinearLayoutLineaBingo; the two are matched to
     * fields only by their ids in bind.
     */
    @NonNull
    public final LinearLayout llStartStop;

    /**
     * Found by the id progressBar. Like every field here it holds the instance that existed at
     * bind time, so views replaced or re-inflated later are not reflected in it.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Spinner reference; bind checks it for null, which makes it a required view.
     */
    @NonNull
    public final Spinner spinnerAnim;

    /**
     * TextViews bound by id; the field type fixes what bind expects the layout to hold under each
     * id.
     */
    @NonNull
    public final TextView textViewBallCounter;

    @NonNull
    public final TextView textViewCorrecto;

    @NonNull
    public final TextView textViewSegundos;

    @NonNull
    public final TextView tvBola;

    @NonNull
    public final TextView tvContador;

    @NonNull
    public final TextView tvMaxBolas;

    /**
     * Thirty tvN TextViews follow, declared in string order (tvN1, tvN10 to tvN19, tvN2, tvN20 and
     * so on), not numeric order. The constructor parameters and the argument list in bind use the
     * same order. Since all share the type TextView, swapping two of them in one list would
     * compile and silently bind the wrong view to a field.
     */
    @NonNull
    public final TextView tvN1;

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
    public final TextView tvN4;

    @NonNull
    public final TextView tvN5;

    @NonNull
    public final TextView tvN6;

    @NonNull
    public final TextView tvN7;

    @NonNull
    public final TextView tvN8;

    @NonNull
    public final TextView tvN9;

    /**
     * Last two required views; tvUltimosNumerosBK is the final id bind checks before it constructs
     * the instance.
     */
    @NonNull
    public final TextView tvUltimosNumeros;

    @NonNull
    public final TextView tvUltimosNumerosBK;

    /**
     * Private so that only bind, after its null checks, can build an instance. The parameters are
     * positional and many have the same type, so their order must match the argument list in bind
     * exactly, because the compiler cannot catch a swap between two views of one class.
     */
    private ActivityBingo30v2Binding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout LinearLayoutLineaBingo, @NonNull ConstraintLayout MainLayout,
            @NonNull Button buttonBingo30, @NonNull Button buttonColumna30,
            @NonNull Button buttonCorrectoNo, @NonNull Button buttonCorrectoSi,
            @NonNull Button buttonDiagonal30, @NonNull Button buttonLinea30,
            @NonNull Button buttonNuevaPartida, @NonNull Button buttonSacarBola,
            @NonNull ImageButton buttonStartStop, @NonNull ConstraintLayout clCorrecto,
            @NonNull ConstraintLayout clR1, @NonNull ConstraintLayout clR2,
            @NonNull ConstraintLayout clR3, @NonNull ConstraintLayout clSegundos,
            @NonNull Guideline guideline22v, @NonNull Guideline guideline32v,
            @NonNull Guideline guideline45v, @NonNull Guideline guideline50h,
            @NonNull Guideline guideline60v, @NonNull Guideline guideline75h,
            @NonNull Guideline guideline80h, @NonNull Guideline guideline90h,
            @NonNull ImageButton imageButtonStopManual, @NonNull ImageView imageViewQR,
            @NonNull ImageView imageViewSettings, @NonNull LinearLayout llStartStop,
            @NonNull ProgressBar progressBar, @NonNull Spinner spinnerAnim,
            @NonNull TextView textViewBallCounter, @NonNull TextView textViewCorrecto,
            @NonNull TextView textViewSegundos, @NonNull TextView tvBola,
            @NonNull TextView tvContador, @NonNull TextView tvMaxBolas, @NonNull TextView tvN1,
            @NonNull TextView tvN10, @NonNull TextView tvN11, @NonNull TextView tvN12,
            @NonNull TextView tvN13, @NonNull TextView tvN14, @NonNull TextView tvN15,
            @NonNull TextView tvN16, @NonNull TextView tvN17, @NonNull TextView tvN18,
            @NonNull TextView tvN19, @NonNull TextView tvN2, @NonNull TextView tvN20,
            @NonNull TextView tvN21, @NonNull TextView tvN22, @NonNull TextView tvN23,
            @NonNull TextView tvN24, @NonNull TextView tvN25, @NonNull TextView tvN26,
            @NonNull TextView tvN27, @NonNull TextView tvN28, @NonNull TextView tvN29,
            @NonNull TextView tvN3, @NonNull TextView tvN30, @NonNull TextView tvN4,
            @NonNull TextView tvN5, @NonNull TextView tvN6, @NonNull TextView tvN7,
            @NonNull TextView tvN8, @NonNull TextView tvN9, @NonNull TextView tvUltimosNumeros,
            @NonNull TextView tvUltimosNumerosBK) {
        // Stores the root separately from MainLayout even though bind passes the same object for
        // both; getRoot reads only this field.
        this.rootView = rootView;
        this.LinearLayoutLineaBingo = LinearLayoutLineaBingo;
        this.MainLayout = MainLayout;
        this.buttonBingo30 = buttonBingo30;
        this.buttonColumna30 = buttonColumna30;
        this.buttonCorrectoNo = buttonCorrectoNo;
        this.buttonCorrectoSi = buttonCorrectoSi;
        this.buttonDiagonal30 = buttonDiagonal30;
        this.buttonLinea30 = buttonLinea30;
        this.buttonNuevaPartida = buttonNuevaPartida;
        this.buttonSacarBola = buttonSacarBola;
        this.buttonStartStop = buttonStartStop;
        this.clCorrecto = clCorrecto;
        this.clR1 = clR1;
        this.clR2 = clR2;
        this.clR3 = clR3;
        this.clSegundos = clSegundos;
        this.guideline22v = guideline22v;
        this.guideline32v = guideline32v;
        this.guideline45v = guideline45v;
        this.guideline50h = guideline50h;
        this.guideline60v = guideline60v;
        this.guideline75h = guideline75h;
        this.guideline80h = guideline80h;
        this.guideline90h = guideline90h;
        this.imageButtonStopManual = imageButtonStopManual;
        this.imageViewQR = imageViewQR;
        this.imageViewSettings = imageViewSettings;
        this.llStartStop = llStartStop;
        this.progressBar = progressBar;
        this.spinnerAnim = spinnerAnim;
        this.textViewBallCounter = textViewBallCounter;
        this.textViewCorrecto = textViewCorrecto;
        this.textViewSegundos = textViewSegundos;
        this.tvBola = tvBola;
        this.tvContador = tvContador;
        this.tvMaxBolas = tvMaxBolas;
        // Assignments follow the same string order as the parameters, so each tvN parameter lands
        // in the field of the same name.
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
        this.tvN4 = tvN4;
        this.tvN5 = tvN5;
        this.tvN6 = tvN6;
        this.tvN7 = tvN7;
        this.tvN8 = tvN8;
        this.tvN9 = tvN9;
        this.tvUltimosNumeros = tvUltimosNumeros;
        this.tvUltimosNumerosBK = tvUltimosNumerosBK;
    }

    /**
     * Meets the ViewBinding contract. The return type narrows View to ConstraintLayout, which is
     * safe here because bind has already cast the root to that type before construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the reference stored at construction. It is the same object as MainLayout, so
        // changes made through either name affect one view.
        return rootView;
    }

    /**
     * Convenience form for a tree with no parent: it delegates with parent null and attachToParent
     * false, so the caller must add the root to a window or container itself, for example with
     * setContentView(binding.getRoot()).
     */
    @NonNull
    public static ActivityBingo30v2Binding inflate(@NonNull LayoutInflater inflater) {
        // With parent null, LayoutInflater creates no LayoutParams from a parent for the root, so
        // layout attributes of the root that need a parent to take effect are not applied until
        // the view is attached elsewhere.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates R.layout.activity_bingo30v2 and binds the result. When attachToParent is true,
     * parent must not be null, because it is dereferenced to add the root; with parent null and
     * attachToParent false the call behaves like the one-argument overload.
     */
    @NonNull
    public static ActivityBingo30v2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false even when attaching is wanted. LayoutInflater
        // then returns the new root itself rather than the parent, which is what bind needs, while
        // a non-null parent still supplies LayoutParams for the root.
        View root = inflater.inflate(R.layout.activity_bingo30v2, parent, false);
        // Adds the root to parent by hand, only after inflation, to get the attach that was held
        // back in the inflate call.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a required view is missing the root may already be
        // inside parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Checks each required id under rootView in a fixed order and returns a binding holding all of
     * them, or throws a NullPointerException naming the first id it cannot find. rootView must be
     * a ConstraintLayout; any other type fails at the cast after the first lookup succeeds.
     */
    @NonNull
    public static ActivityBingo30v2Binding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id still
        // holding the id that failed. The success path returns from inside the block, so code
        // after it runs only when a view is missing.
        missingId: {
            // id is set before each lookup so that, when the lookup returns null and the block is
            // left, id names exactly that view. Setting it after the lookup would report the wrong
            // id.
            id = R.id.LinearLayoutLineaBingo;
            LinearLayout LinearLayoutLineaBingo = ViewBindings.findChildViewById(rootView, id);
            if (LinearLayoutLineaBingo == null) {
                break missingId;
            }

            // The root is not looked up by id; it is cast directly. The cast comes after the first
            // lookup, so a tree lacking LinearLayoutLineaBingo reports that id even when the root
            // is not a ConstraintLayout.
            ConstraintLayout MainLayout = (ConstraintLayout) rootView;

            // Each step below repeats the same pattern: set id, look the view up under the root,
            // and leave the block on null. The lookup result is assigned to the declared type, so
            // a view of an incompatible class throws ClassCastException here rather than being
            // reported as missing.
            id = R.id.buttonBingo30;
            Button buttonBingo30 = ViewBindings.findChildViewById(rootView, id);
            if (buttonBingo30 == null) {
                break missingId;
            }

            id = R.id.buttonColumna30;
            Button buttonColumna30 = ViewBindings.findChildViewById(rootView, id);
            if (buttonColumna30 == null) {
                break missingId;
            }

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

            id = R.id.buttonDiagonal30;
            Button buttonDiagonal30 = ViewBindings.findChildViewById(rootView, id);
            if (buttonDiagonal30 == null) {
                break missingId;
            }

            id = R.id.buttonLinea30;
            Button buttonLinea30 = ViewBindings.findChildViewById(rootView, id);
            if (buttonLinea30 == null) {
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

            id = R.id.buttonStartStop;
            ImageButton buttonStartStop = ViewBindings.findChildViewById(rootView, id);
            if (buttonStartStop == null) {
                break missingId;
            }

            id = R.id.clCorrecto;
            ConstraintLayout clCorrecto = ViewBindings.findChildViewById(rootView, id);
            if (clCorrecto == null) {
                break missingId;
            }

            id = R.id.clR1;
            ConstraintLayout clR1 = ViewBindings.findChildViewById(rootView, id);
            if (clR1 == null) {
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

            id = R.id.clSegundos;
            ConstraintLayout clSegundos = ViewBindings.findChildViewById(rootView, id);
            if (clSegundos == null) {
                break missingId;
            }

            // Guideline lookups are checked like the other views. With a Guideline missing, bind
            // fails even though the rest of the tree is intact.
            id = R.id.guideline22v;
            Guideline guideline22v = ViewBindings.findChildViewById(rootView, id);
            if (guideline22v == null) {
                break missingId;
            }

            id = R.id.guideline32v;
            Guideline guideline32v = ViewBindings.findChildViewById(rootView, id);
            if (guideline32v == null) {
                break missingId;
            }

            id = R.id.guideline45v;
            Guideline guideline45v = ViewBindings.findChildViewById(rootView, id);
            if (guideline45v == null) {
                break missingId;
            }

            id = R.id.guideline50h;
            Guideline guideline50h = ViewBindings.findChildViewById(rootView, id);
            if (guideline50h == null) {
                break missingId;
            }

            id = R.id.guideline60v;
            Guideline guideline60v = ViewBindings.findChildViewById(rootView, id);
            if (guideline60v == null) {
                break missingId;
            }

            id = R.id.guideline75h;
            Guideline guideline75h = ViewBindings.findChildViewById(rootView, id);
            if (guideline75h == null) {
                break missingId;
            }

            id = R.id.guideline80h;
            Guideline guideline80h = ViewBindings.findChildViewById(rootView, id);
            if (guideline80h == null) {
                break missingId;
            }

            id = R.id.guideline90h;
            Guideline guideline90h = ViewBindings.findChildViewById(rootView, id);
            if (guideline90h == null) {
                break missingId;
            }

            id = R.id.imageButtonStopManual;
            ImageButton imageButtonStopManual = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonStopManual == null) {
                break missingId;
            }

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

            id = R.id.llStartStop;
            LinearLayout llStartStop = ViewBindings.findChildViewById(rootView, id);
            if (llStartStop == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.spinnerAnim;
            Spinner spinnerAnim = ViewBindings.findChildViewById(rootView, id);
            if (spinnerAnim == null) {
                break missingId;
            }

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

            // tvN lookups run in string order, so with tvN2 and tvN10 both missing, the exception
            // names tvN10, because it is checked first.
            id = R.id.tvN1;
            TextView tvN1 = ViewBindings.findChildViewById(rootView, id);
            if (tvN1 == null) {
                break missingId;
            }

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

            id = R.id.tvN4;
            TextView tvN4 = ViewBindings.findChildViewById(rootView, id);
            if (tvN4 == null) {
                break missingId;
            }

            id = R.id.tvN5;
            TextView tvN5 = ViewBindings.findChildViewById(rootView, id);
            if (tvN5 == null) {
                break missingId;
            }

            id = R.id.tvN6;
            TextView tvN6 = ViewBindings.findChildViewById(rootView, id);
            if (tvN6 == null) {
                break missingId;
            }

            id = R.id.tvN7;
            TextView tvN7 = ViewBindings.findChildViewById(rootView, id);
            if (tvN7 == null) {
                break missingId;
            }

            id = R.id.tvN8;
            TextView tvN8 = ViewBindings.findChildViewById(rootView, id);
            if (tvN8 == null) {
                break missingId;
            }

            id = R.id.tvN9;
            TextView tvN9 = ViewBindings.findChildViewById(rootView, id);
            if (tvN9 == null) {
                break missingId;
            }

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

            // Reached only after every lookup above returned non-null. The root is cast again for
            // the rootView parameter, which is safe because the same cast already succeeded for
            // MainLayout.
            return new ActivityBingo30v2Binding((ConstraintLayout) rootView,
                    LinearLayoutLineaBingo, MainLayout, buttonBingo30, buttonColumna30,
                    buttonCorrectoNo, buttonCorrectoSi, buttonDiagonal30, buttonLinea30,
                    buttonNuevaPartida, buttonSacarBola, buttonStartStop, clCorrecto, clR1, clR2,
                    clR3, clSegundos, guideline22v, guideline32v, guideline45v, guideline50h,
                    guideline60v, guideline75h, guideline80h, guideline90h, imageButtonStopManual,
                    imageViewQR, imageViewSettings, llStartStop, progressBar, spinnerAnim,
                    textViewBallCounter, textViewCorrecto, textViewSegundos, tvBola, tvContador,
                    tvMaxBolas, tvN1, tvN10, tvN11, tvN12, tvN13, tvN14, tvN15, tvN16, tvN17,
                    tvN18, tvN19, tvN2, tvN20, tvN21, tvN22, tvN23, tvN24, tvN25, tvN26, tvN27,
                    tvN28, tvN29, tvN3, tvN30, tvN4, tvN5, tvN6, tvN7, tvN8, tvN9, tvUltimosNumeros,
                    tvUltimosNumerosBK);
        }
        // id holds the value set just before the failed lookup. getResourceName turns it into its
        // full resource name, such as a package-qualified id entry, which makes the message easier
        // to trace than the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching it cannot tell it from other null
        // errors except by the message, which begins with the fixed text followed by the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
