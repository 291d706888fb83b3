/*
 * Wraps one inflated list_item_price layout, holding three Guidelines and three TextViews from it
 * in typed fields. inflate builds the view tree and passes its root to bind, which looks up each
 * of the six views by id, throws naming the first one absent, and otherwise returns an instance
 * whose fields are all non-null.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

@SuppressWarnings("all")
public final class ListItemPriceBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed root to ConstraintLayout, so a
   * root of another class fails with ClassCastException once all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Guidelines are required like the text views, so a layout that drops any of them fails in
   * bind even if no code reads the field.
   */
  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline50v;

  @NonNull
  public final Guideline guideline80v;

  @NonNull
  public final TextView tvrvItemCarton;

  @NonNull
  public final TextView tvrvItemLinea;

  @NonNull
  public final TextView tvrvNCarton;

  private ListItemPriceBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline20v,
      @NonNull Guideline guideline50v, @NonNull Guideline guideline80v,
      @NonNull TextView tvrvItemCarton, @NonNull TextView tvrvItemLinea, @NonNull TextView tvrvNCarton) {
    this.rootView = rootView;
    this.guideline20v = guideline20v;
    this.guideline50v = guideline50v;
    this.guideline80v = guideline80v;
    this.tvrvItemCarton = tvrvItemCarton;
    this.tvrvItemLinea = tvrvItemLinea;
    this.tvrvNCarton = tvrvNCarton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root; attaching, when
    // asked, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPriceBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the view being sought; lookups
    // run guideline20v, guideline50v, guideline80v, then the three text views, and that is the
    // order in which missing ids are reported.
    missingId: {
      id = R.id.guideline20v;
      Guideline guideline20v = ViewBindings.findChildViewById(rootView, id);
      if (guideline20v == null) {
        break missingId;
      }

      id = R.id.guideline50v;
      Guideline guideline50v = ViewBindings.findChildViewById(rootView, id);
      if (guideline50v == null) {
        break missingId;
      }

      id = R.id.guideline80v;
      Guideline guideline80v = ViewBindings.findChildViewById(rootView, id);
      if (guideline80v == null) {
        break missingId;
      }

      id = R.id.tvrvItemCarton;
      TextView tvrvItemCarton = ViewBindings.findChildViewById(rootView, id);
      if (tvrvItemCarton == null) {
        break missingId;
      }

      id = R.id.tvrvItemLinea;
      TextView tvrvItemLinea = ViewBindings.findChildViewById(rootView, id);
      if (tvrvItemLinea == null) {
        break missingId;
      }

      id = R.id.tvrvNCarton;
      TextView tvrvNCarton = ViewBindings.findChildViewById(rootView, id);
      if (tvrvNCarton == null) {
        break missingId;
      }

      return new ListItemPriceBinding((ConstraintLayout) rootView, guideline20v, guideline50v,
          guideline80v, tvrvItemCarton, tvrvItemLinea, tvrvNCarton);
    }
    // Converts the failing id to its resource name, so a missing tvrvNCarton gives a message
    // ending in :id/tvrvNCarton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
