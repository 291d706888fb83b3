/*
 * Wraps the settings_ultimos layout in typed fields: two buttons, an image button, an inner
 * LinearLayout and two text views, all under a LinearLayout root. Either inflate overload inflates
 * the layout and hands the root to bind, which finds each required child by ID in declaration
 * order. The first child not found ends the search and raises an exception naming its resource;
 * otherwise every field is set once through the private constructor. The llultimos field is the
 * root itself, not a child.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

/**
 * Clase que guarda los elementos del layout settings_ultimos
 */
public final class SettingsUltimosBinding implements ViewBinding {
    /**
     * Returned by getRoot; set from the view passed to bind after a LinearLayout cast.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonFondoUltimosNumeros;

    @NonNull
    public final Button buttonTextoUltimosNumeros;

    @NonNull
    public final ImageButton ibswapultimosnumeros;

    @NonNull
    public final LinearLayout llLastNumbersButtons;

    /**
     * Holds the same object as rootView, since bind assigns the cast root here.
     */
    @NonNull
    public final LinearLayout llultimos;

    @NonNull
    public final TextView textViewDefecto;

    @NonNull
    public final TextView textViewUltimosNumeros;

    /**
     * Only bind calls this, after confirming each child is non-null.
     */
    private SettingsUltimosBinding(@NonNull LinearLayout rootView,
                                   @NonNull Button buttonFondoUltimosNumeros,
                                   @NonNull Button buttonTextoUltimosNumeros,
                                   @NonNull ImageButton ibswapultimosnumeros,
                                   @NonNull LinearLayout llLastNumbersButtons,
                                   @NonNull LinearLayout llultimos,
                                   @NonNull TextView textViewDefecto,
                                   @NonNull TextView textViewUltimosNumeros) {
        this.rootView = rootView;
        this.buttonFondoUltimosNumeros = buttonFondoUltimosNumeros;
        this.buttonTextoUltimosNumeros = buttonTextoUltimosNumeros;
        this.ibswapultimosnumeros = ibswapultimosnumeros;
        this.llLastNumbersButtons = llLastNumbersButtons;
        this.llultimos = llultimos;
        this.textViewDefecto = textViewDefecto;
        this.textViewUltimosNumeros = textViewUltimosNumeros;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsUltimosBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach: the caller places the returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsUltimosBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters only; attaching waits for the attachToParent
        // check, so the inflater itself does not add the view.
        View root = inflater.inflate(R.layout.settings_ultimos, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null, since parent is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsUltimosBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each search, so leaving the block through break keeps the ID
        // that failed; if textViewDefecto is absent, id is R.id.textViewDefecto and
        // textViewUltimosNumeros is never looked up.
        missingId: {
            id = R.id.buttonFondoUltimosNumeros;
            Button buttonFondoUltimosNumeros = ViewBindings.findChildViewById(rootView, id);
            if (buttonFondoUltimosNumeros == null) {
                break missingId;
            }

            id = R.id.buttonTextoUltimosNumeros;
            Button buttonTextoUltimosNumeros = ViewBindings.findChildViewById(rootView, id);
            if (buttonTextoUltimosNumeros == null) {
                break missingId;
            }

            id = R.id.ibswapultimosnumeros;
            ImageButton ibswapultimosnumeros = ViewBindings.findChildViewById(rootView, id);
            if (ibswapultimosnumeros == null) {
                break missingId;
            }

            id = R.id.llLastNumbersButtons;
            LinearLayout llLastNumbersButtons = ViewBindings.findChildViewById(rootView, id);
            if (llLastNumbersButtons == null) {
                break missingId;
            }

            // The root is cast, not searched for, so a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llultimos = (LinearLayout) rootView;

            id = R.id.textViewDefecto;
            TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
            if (textViewDefecto == null) {
                break missingId;
            }

            id = R.id.textViewUltimosNumeros;
            TextView textViewUltimosNumeros = ViewBindings.findChildViewById(rootView, id);
            if (textViewUltimosNumeros == null) {
                break missingId;
            }

            return new SettingsUltimosBinding((LinearLayout) rootView, buttonFondoUltimosNumeros,
                    buttonTextoUltimosNumeros, ibswapultimosnumeros, llLastNumbersButtons, llultimos,
                    textViewDefecto, textViewUltimosNumeros);
        }
        // getResourceName yields the package:id/entry form of the failed ID, which is appended to
        // the message of the NullPointerException below.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
