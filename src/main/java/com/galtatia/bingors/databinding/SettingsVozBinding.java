/*
 * Wraps the settings_voz layout: two buttons, an image button, two radio buttons and two text
 * views under a LinearLayout root, plus an optional inner LinearLayout. Both inflate overloads
 * pass the inflated root to bind, which searches for each child by ID in order and quits at the
 * first required one that is missing. The one optional view is looked up without a check and may
 * reach the constructor as null, so only that field can be null after binding. The llvoz field
 * shares its object with the root.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

/**
 * Clase que guarda los elementos del layout settings_voz
 */
public final class SettingsVozBinding implements ViewBinding {
    /**
     * The view passed to bind, cast to LinearLayout and exposed by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonAyuda;

    @NonNull
    public final Button buttonIdioma;

    @NonNull
    public final ImageButton imageButtonPrueba;

    /**
     * Callers must test this field for null before use; bind stores whatever the lookup returned.
     */
    @Nullable
    public final LinearLayout llprueba;

    /**
     * Same instance as rootView; bind assigns the cast root rather than a found child.
     */
    @NonNull
    public final LinearLayout llvoz;

    @NonNull
    public final RadioButton radioButtonLanguage;

    @NonNull
    public final RadioButton radioButtonLanguageDevice;

    @NonNull
    public final TextView textViewNotaVoz;

    @NonNull
    public final TextView textViewTest;

    /**
     * Reached only from bind, so every argument except llprueba has already been checked against
     * null.
     */
    private SettingsVozBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAyuda,
                               @NonNull Button buttonIdioma, @NonNull ImageButton imageButtonPrueba,
                               @Nullable LinearLayout llprueba, @NonNull LinearLayout llvoz,
                               @NonNull RadioButton radioButtonLanguage,
                               @NonNull RadioButton radioButtonLanguageDevice,
                               @NonNull TextView textViewNotaVoz, @NonNull TextView textViewTest) {
        this.rootView = rootView;
        this.buttonAyuda = buttonAyuda;
        this.buttonIdioma = buttonIdioma;
        this.imageButtonPrueba = imageButtonPrueba;
        this.llprueba = llprueba;
        this.llvoz = llvoz;
        this.radioButtonLanguage = radioButtonLanguage;
        this.radioButtonLanguageDevice = radioButtonLanguageDevice;
        this.textViewNotaVoz = textViewNotaVoz;
        this.textViewTest = textViewTest;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsVozBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsVozBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, parent only provides layout parameters for the root; adding it
        // is handled just below.
        View root = inflater.inflate(R.layout.settings_voz, parent, false);
        if (attachToParent) {
            // Precondition: parent is non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsVozBinding bind(@NonNull View rootView) {
        int id;
        // Each required lookup sets id first, so a break exits with the ID that was not found; for
        // instance, a missing radioButtonLanguageDevice leaves id at
        // R.id.radioButtonLanguageDevice and the two text views are never searched.
        missingId: {
            id = R.id.buttonAyuda;
            Button buttonAyuda = ViewBindings.findChildViewById(rootView, id);
            if (buttonAyuda == null) {
                break missingId;
            }

            id = R.id.buttonIdioma;
            Button buttonIdioma = ViewBindings.findChildViewById(rootView, id);
            if (buttonIdioma == null) {
                break missingId;
            }

            id = R.id.imageButtonPrueba;
            ImageButton imageButtonPrueba = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonPrueba == null) {
                break missingId;
            }

            // llprueba is optional and may be absent from the layout
            LinearLayout llprueba = ViewBindings.findChildViewById(rootView, R.id.llprueba);

            // Casting the root throws ClassCastException for any other root type, before the
            // remaining lookups run.
            LinearLayout llvoz = (LinearLayout) rootView;

            id = R.id.radioButtonLanguage;
            RadioButton radioButtonLanguage = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonLanguage == null) {
                break missingId;
            }

            id = R.id.radioButtonLanguageDevice;
            RadioButton radioButtonLanguageDevice = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonLanguageDevice == null) {
                break missingId;
            }

            id = R.id.textViewNotaVoz;
            TextView textViewNotaVoz = ViewBindings.findChildViewById(rootView, id);
            if (textViewNotaVoz == null) {
                break missingId;
            }

            id = R.id.textViewTest;
            TextView textViewTest = ViewBindings.findChildViewById(rootView, id);
            if (textViewTest == null) {
                break missingId;
            }

            return new SettingsVozBinding((LinearLayout) rootView, buttonAyuda, buttonIdioma,
                    imageButtonPrueba, llprueba, llvoz, radioButtonLanguage,
                    radioButtonLanguageDevice, textViewNotaVoz, textViewTest);
        }
        // The resource name of the failed ID, in package:id/entry form, becomes part of the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
