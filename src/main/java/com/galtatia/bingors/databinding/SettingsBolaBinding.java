/*
 * Binds the settings_bola layout to typed fields: two Buttons, an ImageButton and two TextViews
 * found by id, plus llbola, which is the root LinearLayout itself. inflate builds the tree and
 * passes its root to bind, which checks all five ids in order and throws at the first absent view,
 * so a binding exists only when every view is present.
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

public final class SettingsBolaBinding implements ViewBinding {
  /**
   * Root of the layout, also exposed as llbola.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFondoBola;

  @NonNull
  public final Button buttonTextoBola;

  @NonNull
  public final ImageButton ibswapbola;

  @NonNull
  public final LinearLayout llbola;

  @NonNull
  public final TextView textViewBola90;

  @NonNull
  public final TextView textViewDefecto;

  private SettingsBolaBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFondoBola,
      @NonNull Button buttonTextoBola, @NonNull ImageButton ibswapbola, @NonNull LinearLayout llbola,
      @NonNull TextView textViewBola90, @NonNull TextView textViewDefecto) {
    this.rootView = rootView;
    this.buttonFondoBola = buttonFondoBola;
    this.buttonTextoBola = buttonTextoBola;
    this.ibswapbola = ibswapbola;
    this.llbola = llbola;
    this.textViewBola90 = textViewBola90;
    this.textViewDefecto = textViewDefecto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBolaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBolaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root for bind; the root is attached by
    // hand below. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_bola, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since it is cast for llbola and for the root.
   */
  @NonNull
  public static SettingsBolaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.buttonFondoBola;
      Button buttonFondoBola = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoBola == null) {
        break missingId;
      }

      id = R.id.buttonTextoBola;
      Button buttonTextoBola = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoBola == null) {
        break missingId;
      }

      id = R.id.ibswapbola;
      ImageButton ibswapbola = ViewBindings.findChildViewById(rootView, id);
      if (ibswapbola == null) {
        break missingId;
      }

      // The root itself, not a lookup; a non-LinearLayout root throws ClassCastException here,
      // after the first three lookups pass.
      LinearLayout llbola = (LinearLayout) rootView;

      id = R.id.textViewBola90;
      TextView textViewBola90 = ViewBindings.findChildViewById(rootView, id);
      if (textViewBola90 == null) {
        break missingId;
      }

      id = R.id.textViewDefecto;
      TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefecto == null) {
        break missingId;
      }

      return new SettingsBolaBinding((LinearLayout) rootView, buttonFondoBola, buttonTextoBola,
          ibswapbola, llbola, textViewBola90, textViewDefecto);
    }
    // id still holds the failed lookup; for example, a missing textViewBola90 is reported by name
    // after the three lookups before it passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
