/*
 * Wraps the settings_tipojuego80 layout, a LinearLayout with five Material checkboxes and a text
 * view, in typed final fields so callers need no ID lookups. Both inflate overloads end in bind,
 * which checks each required child in a fixed order and stops at the first one not found. On
 * success the private constructor stores the views; on failure bind throws naming the missing
 * resource. The lltipojuego80 field and getRoot return the same root instance.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * Clase que guarda los elementos del layout settings_tipojuego80
 */
public final class SettingsTipojuego80Binding implements ViewBinding {
    /**
     * Root of the bound hierarchy: the view given to bind, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialCheckBox checkBox1Linea;

    @NonNull
    public final MaterialCheckBox checkBox2lineas;

    @NonNull
    public final MaterialCheckBox checkBox3lineas;

    @NonNull
    public final MaterialCheckBox checkBox4esquinas;

    @NonNull
    public final MaterialCheckBox checkBoxcentro;

    /**
     * Not looked up: bind passes the root view itself, so this equals getRoot().
     */
    @NonNull
    public final LinearLayout lltipojuego80;

    @NonNull
    public final TextView textViewChooseGame80;

    private SettingsTipojuego80Binding(@NonNull LinearLayout rootView,
                                       @NonNull MaterialCheckBox checkBox1Linea,
                                       @NonNull MaterialCheckBox checkBox2lineas,
                                       @NonNull MaterialCheckBox checkBox3lineas,
                                       @NonNull MaterialCheckBox checkBox4esquinas,
                                       @NonNull MaterialCheckBox checkBoxcentro,
                                       @NonNull LinearLayout lltipojuego80,
                                       @NonNull TextView textViewChooseGame80) {
        this.rootView = rootView;
        this.checkBox1Linea = checkBox1Linea;
        this.checkBox2lineas = checkBox2lineas;
        this.checkBox3lineas = checkBox3lineas;
        this.checkBox4esquinas = checkBox4esquinas;
        this.checkBoxcentro = checkBoxcentro;
        this.lltipojuego80 = lltipojuego80;
        this.textViewChooseGame80 = textViewChooseGame80;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsTipojuego80Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout parameters from
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsTipojuego80Binding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Giving parent with attachToRoot false lets the inflater take layout parameters from it,
        // while the attach step is left to addView below.
        View root = inflater.inflate(R.layout.settings_tipojuego80, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, as addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsTipojuego80Binding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id on the view that
        // was absent; a missing checkBox3lineas exits with id equal to R.id.checkBox3lineas and
        // skips the remaining checks.
        missingId: {
            id = R.id.checkBox1Linea;
            MaterialCheckBox checkBox1Linea = ViewBindings.findChildViewById(rootView, id);
            if (checkBox1Linea == null) {
                break missingId;
            }

            id = R.id.checkBox2lineas;
            MaterialCheckBox checkBox2lineas = ViewBindings.findChildViewById(rootView, id);
            if (checkBox2lineas == null) {
                break missingId;
            }

            id = R.id.checkBox3lineas;
            MaterialCheckBox checkBox3lineas = ViewBindings.findChildViewById(rootView, id);
            if (checkBox3lineas == null) {
                break missingId;
            }

            id = R.id.checkBox4esquinas;
            MaterialCheckBox checkBox4esquinas = ViewBindings.findChildViewById(rootView, id);
            if (checkBox4esquinas == null) {
                break missingId;
            }

            id = R.id.checkBoxcentro;
            MaterialCheckBox checkBoxcentro = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxcentro == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails here with ClassCastException rather than the
            // missing-view error.
            LinearLayout lltipojuego80 = (LinearLayout) rootView;

            id = R.id.textViewChooseGame80;
            TextView textViewChooseGame80 = ViewBindings.findChildViewById(rootView, id);
            if (textViewChooseGame80 == null) {
                break missingId;
            }

            return new SettingsTipojuego80Binding((LinearLayout) rootView, checkBox1Linea,
                    checkBox2lineas, checkBox3lineas, checkBox4esquinas, checkBoxcentro,
                    lltipojuego80, textViewChooseGame80);
        }
        // Converts the last attempted ID to its full resource name, in package:id/entry form, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
