/*
 * Binds the settings_defecto layout in the same way: inflate creates the tree and bind finds
 * buttonResetColores and switchDefaultColors under the root, takes lldefecto from the root itself,
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsDefectoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button buttonResetColores;

    @NonNull
    public final LinearLayout lldefecto;

    @NonNull
    public final SwitchMaterial switchDefaultColors;

    private SettingsDefectoBinding(@NonNull LinearLayout rootView,
            @NonNull Button buttonResetColores, @NonNull LinearLayout lldefecto,
            @NonNull SwitchMaterial switchDefaultColors) {
        this.rootView = rootView;
        this.buttonResetColores = buttonResetColores;
        this.lldefecto = lldefecto;
        this.switchDefaultColors = switchDefaultColors;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SettingsDefectoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsDefectoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attaching happens below, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.settings_defecto, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookup order is buttonResetColores, then switchDefaultColors; if both are absent, only
     * buttonResetColores is named in the error.
     */
    @NonNull
    public static SettingsDefectoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.buttonResetColores;
            Button buttonResetColores = ViewBindings.findChildViewById(rootView, id);
            if (buttonResetColores == null) {
                break missingId;
            }

            // lldefecto and the rootView field are the same LinearLayout, taken by cast because
            // the child search skips the root; a root of another type fails with
            // ClassCastException here.
            LinearLayout lldefecto = (LinearLayout) rootView;

            id = R.id.switchDefaultColors;
            SwitchMaterial switchDefaultColors = ViewBindings.findChildViewById(rootView, id);
            if (switchDefaultColors == null) {
                break missingId;
            }

            return new SettingsDefectoBinding((LinearLayout) rootView, buttonResetColores, lldefecto,
                    switchDefaultColors);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
