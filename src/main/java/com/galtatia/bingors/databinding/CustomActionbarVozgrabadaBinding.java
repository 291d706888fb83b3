/*
 * Binds the custom_actionbar_vozgrabada layout: a ConstraintLayout root, an ImageButton and a
 * TextView. The root is exposed twice, through getRoot and as clCustomHeaderVozGrabada, so both
 * refer to one object. Every instance comes through bind. bind checks ibInfoCustom and then
 * tvGrabacionVoz, and builds the binding only when both are present.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class CustomActionbarVozgrabadaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCustomHeaderVozGrabada;

  @NonNull
  public final ImageButton ibInfoCustom;

  @NonNull
  public final TextView tvGrabacionVoz;

  private CustomActionbarVozgrabadaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCustomHeaderVozGrabada, @NonNull ImageButton ibInfoCustom,
      @NonNull TextView tvGrabacionVoz) {
    this.rootView = rootView;
    this.clCustomHeaderVozGrabada = clCustomHeaderVozGrabada;
    this.ibInfoCustom = ibInfoCustom;
    this.tvGrabacionVoz = tvGrabacionVoz;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomActionbarVozgrabadaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomActionbarVozgrabadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root is never added twice; parent, if given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.custom_actionbar_vozgrabada, parent, false);
    // A true attachToParent with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomActionbarVozgrabadaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The header container is the root itself, so it is cast rather than searched for;
      // findChildViewById skips the view it is given.
      ConstraintLayout clCustomHeaderVozGrabada = (ConstraintLayout) rootView;

      // id is set before each lookup, so a break leaves it naming the view that was absent.
      // Example: ibInfoCustom found, tvGrabacionVoz missing, so id holds R.id.tvGrabacionVoz when
      // the message is built.
      id = R.id.ibInfoCustom;
      ImageButton ibInfoCustom = ViewBindings.findChildViewById(rootView, id);
      if (ibInfoCustom == null) {
        break missingId;
      }

      id = R.id.tvGrabacionVoz;
      TextView tvGrabacionVoz = ViewBindings.findChildViewById(rootView, id);
      if (tvGrabacionVoz == null) {
        break missingId;
      }

      // rootView is passed twice on purpose, once as the root and once as
      // clCustomHeaderVozGrabada.
      return new CustomActionbarVozgrabadaBinding((ConstraintLayout) rootView,
          clCustomHeaderVozGrabada, ibInfoCustom, tvGrabacionVoz);
    }
    // Reached only through a break, so id is always the id of a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
