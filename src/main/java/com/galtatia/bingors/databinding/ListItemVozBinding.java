/*
 * Wraps one inflated list_item_voz layout, giving typed access to its root, a name TextView and a
 * plain View view3. inflate builds the tree and passes the root to bind, which looks up the two
 * child views by id and throws naming the first that is absent.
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
public final class ListItemVozBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root: bind takes it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView textViewVozName;

  @NonNull
  public final View view3;

  private ListItemVozBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TextView textViewVozName, @NonNull View view3) {
    this.rootView = rootView;
    this.container = container;
    this.textViewVozName = textViewVozName;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemVozBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemVozBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root; when attachToParent is true
    // the root is added with addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_voz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemVozBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Fails with ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.textViewVozName;
      TextView textViewVozName = ViewBindings.findChildViewById(rootView, id);
      if (textViewVozName == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      return new ListItemVozBinding((ConstraintLayout) rootView, container, textViewVozName, view3);
    }
    // id still names the failed lookup, so a missing view3 gives a message ending in :id/view3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
