/*
 * Gives typed access to the settings_qr layout: the LinearLayout root, two SwitchMaterial controls
 * and a TextView. inflate builds the tree and delegates to bind, which resolves each child id and
 * throws naming the first one absent, so every field of a returned binding is non-null.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsQrBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root view itself, not a child found by id, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llsonidos;

  @NonNull
  public final SwitchMaterial switchQRbeep;

  @NonNull
  public final SwitchMaterial switchScanQR;

  @NonNull
  public final TextView textViewQR;

  private SettingsQrBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llsonidos,
      @NonNull SwitchMaterial switchQRbeep, @NonNull SwitchMaterial switchScanQR,
      @NonNull TextView textViewQR) {
    this.rootView = rootView;
    this.llsonidos = llsonidos;
    this.switchQRbeep = switchQRbeep;
    this.switchScanQR = switchScanQR;
    this.textViewQR = textViewQR;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout's own root; attaching is done
    // afterwards by addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsQrBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // ahead of the id checks.
      LinearLayout llsonidos = (LinearLayout) rootView;

      id = R.id.switchQRbeep;
      SwitchMaterial switchQRbeep = ViewBindings.findChildViewById(rootView, id);
      if (switchQRbeep == null) {
        break missingId;
      }

      id = R.id.switchScanQR;
      SwitchMaterial switchScanQR = ViewBindings.findChildViewById(rootView, id);
      if (switchScanQR == null) {
        break missingId;
      }

      id = R.id.textViewQR;
      TextView textViewQR = ViewBindings.findChildViewById(rootView, id);
      if (textViewQR == null) {
        break missingId;
      }

      return new SettingsQrBinding((LinearLayout) rootView, llsonidos, switchQRbeep, switchScanQR,
          textViewQR);
    }
    // Example: with switchQRbeep present but switchScanQR absent, id is R.id.switchScanQR here and
    // textViewQR is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
