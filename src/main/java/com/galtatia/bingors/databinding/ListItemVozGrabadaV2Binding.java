/*
 * Wraps one inflated list_item_voz_grabada_v2 layout, giving typed access to its root and three
 * child views: two TextViews and a plain View view3. inflate builds the tree and passes the root
 * to bind, which finds tvNumerosGrabados, tvVozName and view3 by id in that order and throws
 * naming the first one absent, so a returned instance has no null field.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

@SuppressWarnings("all")
public final class ListItemVozGrabadaV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Identical to the root view; bind obtains it by casting the root, not by looking it up.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvNumerosGrabados;

  @NonNull
  public final TextView tvVozName;

  @NonNull
  public final View view3;

  private ListItemVozGrabadaV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView tvNumerosGrabados,
      @NonNull TextView tvVozName, @NonNull View view3) {
    this.rootView = rootView;
    this.container = container;
    this.tvNumerosGrabados = tvNumerosGrabados;
    this.tvVozName = tvVozName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVozGrabadaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVozGrabadaV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the call returns the layout root; an attach request is met
    // by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_voz_grabada_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVozGrabadaV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvNumerosGrabados;
      TextView tvNumerosGrabados = ViewBindings.findChildViewById(rootView, id);
      if (tvNumerosGrabados == null) {
        break missingId;
      }

      id = R.id.tvVozName;
      TextView tvVozName = ViewBindings.findChildViewById(rootView, id);
      if (tvVozName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ListItemVozGrabadaV2Binding((ConstraintLayout) rootView, container,
          tvNumerosGrabados, tvVozName, view3);
    }
    // id still names the failed lookup, so a layout without tvVozName yields a message ending in
    // :id/tvVozName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
