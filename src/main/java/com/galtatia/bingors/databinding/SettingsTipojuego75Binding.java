/*
 * Exposes the settings_tipojuego75 layout as typed fields: two MaterialCheckBox options, a
 * TextView and the LinearLayout root, which is also held as lltipojuego75. inflate builds the tree
 * and calls bind, which checks each child id in turn and throws naming the first absent one, so a
 * returned binding has no null fields.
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

public final class SettingsTipojuego75Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBox2lineas75;

  @NonNull
  public final MaterialCheckBox checkBoxLine75;

  /**
   * Assigned the root view itself by bind rather than a child found by id, so it equals getRoot().
   */
  @NonNull
  public final LinearLayout lltipojuego75;

  @NonNull
  public final TextView textViewChooseGame;

  private SettingsTipojuego75Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBox2lineas75, @NonNull MaterialCheckBox checkBoxLine75,
      @NonNull LinearLayout lltipojuego75, @NonNull TextView textViewChooseGame) {
    this.rootView = rootView;
    this.checkBox2lineas75 = checkBox2lineas75;
    this.checkBoxLine75 = checkBoxLine75;
    this.lltipojuego75 = lltipojuego75;
    this.textViewChooseGame = textViewChooseGame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTipojuego75Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTipojuego75Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the layout root; with attachToParent true, the later addView
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_tipojuego75, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTipojuego75Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBox2lineas75;
      MaterialCheckBox checkBox2lineas75 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2lineas75 == null) {
        break missingId;
      }

      id = R.id.checkBoxLine75;
      MaterialCheckBox checkBoxLine75 = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLine75 == null) {
        break missingId;
      }

      // The cast sits between the checkbox and text view lookups; a root that is not a
      // LinearLayout throws ClassCastException here, after both checkboxes were found.
      LinearLayout lltipojuego75 = (LinearLayout) rootView;

      id = R.id.textViewChooseGame;
      TextView textViewChooseGame = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseGame == null) {
        break missingId;
      }

      return new SettingsTipojuego75Binding((LinearLayout) rootView, checkBox2lineas75,
          checkBoxLine75, lltipojuego75, textViewChooseGame);
    }
    // Example: both checkboxes found but textViewChooseGame missing leaves id at
    // R.id.textViewChooseGame, whose resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
