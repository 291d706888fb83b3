/*
 * Binds the settings_sonido layout to typed references: a LinearLayout root, six SwitchMaterial
 * controls and one TextView. Callers either inflate the layout, which then calls bind, or call
 * bind on an existing tree. bind checks the child ids in a fixed order and returns a binding only
 * when all seven are found; otherwise it throws with the name of the first missing one. The root
 * view is exposed both through getRoot and as llsonidos.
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

public final class SettingsSonidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child lookup: bind assigns the root itself here, so llsonidos and getRoot() give the
   * same object.
   */
  @NonNull
  public final LinearLayout llsonidos;

  @NonNull
  public final SwitchMaterial switch1en1;

  @NonNull
  public final SwitchMaterial switchCantar;

  @NonNull
  public final SwitchMaterial switchCantarColor80;

  @NonNull
  public final SwitchMaterial switchSonidosAdicionales;

  @NonNull
  public final SwitchMaterial switchcantarletrabingo;

  @NonNull
  public final SwitchMaterial switchrepetir;

  @NonNull
  public final TextView textViewCheckSpeed;

  /**
   * Private so that instances come only from bind, which has already rejected any null reference.
   */
  private SettingsSonidoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llsonidos,
      @NonNull SwitchMaterial switch1en1, @NonNull SwitchMaterial switchCantar,
      @NonNull SwitchMaterial switchCantarColor80,
      @NonNull SwitchMaterial switchSonidosAdicionales,
      @NonNull SwitchMaterial switchcantarletrabingo, @NonNull SwitchMaterial switchrepetir,
      @NonNull TextView textViewCheckSpeed) {
    this.rootView = rootView;
    this.llsonidos = llsonidos;
    this.switch1en1 = switch1en1;
    this.switchCantar = switchCantar;
    this.switchCantarColor80 = switchCantarColor80;
    this.switchSonidosAdicionales = switchSonidosAdicionales;
    this.switchcantarletrabingo = switchcantarletrabingo;
    this.switchrepetir = switchrepetir;
    this.textViewCheckSpeed = textViewCheckSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; the caller places getRoot() in a
   * hierarchy.
   */
  @NonNull
  public static SettingsSonidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsSonidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView call below rather than by the inflater, so the
    // view handed to bind is always the inflated root. A true flag with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.settings_sonido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsSonidoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // A direct cast rather than findChildViewById, since that method only searches below the
      // root; a root of another type throws ClassCastException here.
      LinearLayout llsonidos = (LinearLayout) rootView;

      id = R.id.switch1en1;
      SwitchMaterial switch1en1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1en1 == null) {
        break missingId;
      }

      id = R.id.switchCantar;
      SwitchMaterial switchCantar = ViewBindings.findChildViewById(rootView, id);
      if (switchCantar == null) {
        break missingId;
      }

      id = R.id.switchCantarColor80;
      SwitchMaterial switchCantarColor80 = ViewBindings.findChildViewById(rootView, id);
      if (switchCantarColor80 == null) {
        break missingId;
      }

      id = R.id.switchSonidosAdicionales;
      SwitchMaterial switchSonidosAdicionales = ViewBindings.findChildViewById(rootView, id);
      if (switchSonidosAdicionales == null) {
        break missingId;
      }

      id = R.id.switchcantarletrabingo;
      SwitchMaterial switchcantarletrabingo = ViewBindings.findChildViewById(rootView, id);
      if (switchcantarletrabingo == null) {
        break missingId;
      }

      id = R.id.switchrepetir;
      SwitchMaterial switchrepetir = ViewBindings.findChildViewById(rootView, id);
      if (switchrepetir == null) {
        break missingId;
      }

      id = R.id.textViewCheckSpeed;
      TextView textViewCheckSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewCheckSpeed == null) {
        break missingId;
      }

      return new SettingsSonidoBinding((LinearLayout) rootView, llsonidos, switch1en1, switchCantar,
          switchCantarColor80, switchSonidosAdicionales, switchcantarletrabingo, switchrepetir,
          textViewCheckSpeed);
    }
    // Reached only by a break. If, say, switch1en1 and switchCantar are found but
    // switchCantarColor80 is not, id is R.id.switchCantarColor80 and the remaining four views are
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
