/*
 * Gives typed access to the activity_voz_grabada layout: inflate creates its views and passes the
 * root to bind, which finds the RecyclerView beneath it and only then constructs the object, so a
 * binding never exists with rvVozGrabada missing.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

/**
 * Binds R.layout.activity_voz_grabada; bind throws unless the root is a LinearLayout holding a
 * RecyclerView with ID rvVozGrabada.
 */
public final class ActivityVozGrabadaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvVozGrabada;

  private ActivityVozGrabadaBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvVozGrabada) {
    this.rootView = rootView;
    this.rvVozGrabada = rvVozGrabada;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVozGrabadaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVozGrabadaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the new root, not the parent;
    // attachToParent true with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_voz_grabada, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVozGrabadaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // id is assigned before the lookup so the code after the block can name the ID that was not
      // found.
      id = R.id.rvVozGrabada;
      RecyclerView rvVozGrabada = ViewBindings.findChildViewById(rootView, id);
      if (rvVozGrabada == null) {
        break missingId;
      }

      return new ActivityVozGrabadaBinding((LinearLayout) rootView, rvVozGrabada);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
