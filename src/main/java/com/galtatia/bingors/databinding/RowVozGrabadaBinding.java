/*
 * Gives typed access to one row_voz_grabada row: inflate creates the views and hands the root to
 * bind, which looks up both TextViews in a fixed order and builds the object only after both are
 * found, so neither public field is ever null.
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

/**
 * Binds R.layout.row_voz_grabada, one item of VozGrabada's list: its name and whether it is
 * recorded.
 */
public final class RowVozGrabadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvEstadoVozGrabada;

  @NonNull
  public final TextView tvItemVozGrabada;

  private RowVozGrabadaBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvEstadoVozGrabada, @NonNull TextView tvItemVozGrabada) {
    this.rootView = rootView;
    this.tvEstadoVozGrabada = tvEstadoVozGrabada;
    this.tvItemVozGrabada = tvItemVozGrabada;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowVozGrabadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowVozGrabadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take layout params from it without
    // being added; adding is left to the next lines.
    View root = inflater.inflate(R.layout.row_voz_grabada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowVozGrabadaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in this order, so if both TextViews are missing the message names
      // tvEstadoVozGrabada, the first one checked.
      id = R.id.tvEstadoVozGrabada;
      TextView tvEstadoVozGrabada = ViewBindings.findChildViewById(rootView, id);
      if (tvEstadoVozGrabada == null) {
        break missingId;
      }

      id = R.id.tvItemVozGrabada;
      TextView tvItemVozGrabada = ViewBindings.findChildViewById(rootView, id);
      if (tvItemVozGrabada == null) {
        break missingId;
      }

      // The unchecked cast requires a LinearLayout root; any other root throws ClassCastException
      // even with both children present.
      return new RowVozGrabadaBinding((LinearLayout) rootView, tvEstadoVozGrabada,
          tvItemVozGrabada);
    }
    // getResourceName gives package:type/entry text, so a missing item view reads as Missing
    // required view with ID: package:id/tvItemVozGrabada.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
