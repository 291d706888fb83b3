/*
 * Wraps one inflated prueba layout whose ConstraintLayout root contains a single AppCompat
 * SearchView. inflate builds the tree and passes the root to bind, which looks up the SearchView
 * by id and either returns a binding holding both or throws naming the missing id.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

@SuppressWarnings("all")
public final class PruebaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView searchView111;

  private PruebaBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView searchView111) {
    this.rootView = rootView;
    this.searchView111 = searchView111;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PruebaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PruebaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned root is the layout's own; with attachToParent
    // true the root is added by addView and parent must not be null.
    View root = inflater.inflate(R.layout.prueba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PruebaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.searchView111;
      // Yields null if no descendant has this id, and fails with ClassCastException if the view
      // under it is not an AppCompat SearchView.
      SearchView searchView111 = ViewBindings.findChildViewById(rootView, id);
      if (searchView111 == null) {
        break missingId;
      }

      return new PruebaBinding((ConstraintLayout) rootView, searchView111);
    }
    // Turns the failed id into its resource name, so the message ends in :id/searchView111.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
