/*
 * Wraps the settings_tipojuego30 layout: three MaterialCheckBox options, a TextView and the
 * LinearLayout root. inflate produces the view tree and passes it to bind. bind resolves the child
 * ids in order and either builds a binding holding all of them or throws naming the first missing
 * id.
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

public final class SettingsTipojuego30Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCheckBox checkBoxColumn;

  @NonNull
  public final MaterialCheckBox checkBoxDiagonal;

  @NonNull
  public final MaterialCheckBox checkBoxLine;

  /**
   * Filled by bind with the root view, through a local named lltipojuego, so it is the same object
   * as getRoot().
   */
  @NonNull
  public final LinearLayout lltipojuego30;

  @NonNull
  public final TextView textViewChooseGame30;

  private SettingsTipojuego30Binding(@NonNull LinearLayout rootView,
      @NonNull MaterialCheckBox checkBoxColumn, @NonNull MaterialCheckBox checkBoxDiagonal,
      @NonNull MaterialCheckBox checkBoxLine, @NonNull LinearLayout lltipojuego30,
      @NonNull TextView textViewChooseGame30) {
    this.rootView = rootView;
    this.checkBoxColumn = checkBoxColumn;
    this.checkBoxDiagonal = checkBoxDiagonal;
    this.checkBoxLine = checkBoxLine;
    this.lltipojuego30 = lltipojuego30;
    this.textViewChooseGame30 = textViewChooseGame30;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsTipojuego30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsTipojuego30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.settings_tipojuego30, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsTipojuego30Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.checkBoxColumn;
      MaterialCheckBox checkBoxColumn = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxColumn == null) {
        break missingId;
      }

      id = R.id.checkBoxDiagonal;
      MaterialCheckBox checkBoxDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxDiagonal == null) {
        break missingId;
      }

      id = R.id.checkBoxLine;
      MaterialCheckBox checkBoxLine = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLine == null) {
        break missingId;
      }

      // Cast after the three checkbox lookups, so a missing checkbox is reported before a root
      // that is not a LinearLayout would cause a ClassCastException.
      LinearLayout lltipojuego = (LinearLayout) rootView;

      id = R.id.textViewChooseGame30;
      TextView textViewChooseGame30 = ViewBindings.findChildViewById(rootView, id);
      if (textViewChooseGame30 == null) {
        break missingId;
      }

      return new SettingsTipojuego30Binding((LinearLayout) rootView, checkBoxColumn, checkBoxDiagonal,
          checkBoxLine, lltipojuego, textViewChooseGame30);
    }
    // Example: if checkBoxColumn is absent, id still holds R.id.checkBoxColumn and the message
    // names it; checkBoxDiagonal, checkBoxLine and the text view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
