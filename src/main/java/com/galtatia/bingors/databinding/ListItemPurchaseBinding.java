/*
 * Wraps one inflated list_item_purchase layout, holding its Button, Guideline and TextView in
 * typed fields. inflate builds the tree and hands the root to bind; bind finds the three views by
 * id in the order button, guideline, text view, throws naming the first one absent, and otherwise
 * returns an instance with every field set.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

@SuppressWarnings("all")
public final class ListItemPurchaseBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned unchanged by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonrvItemPrice;

  @NonNull
  public final Guideline guideline65v;

  @NonNull
  public final TextView tvrvItemName;

  private ListItemPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonrvItemPrice, @NonNull Guideline guideline65v,
      @NonNull TextView tvrvItemName) {
    this.rootView = rootView;
    this.buttonrvItemPrice = buttonrvItemPrice;
    this.guideline65v = guideline65v;
    this.tvrvItemName = tvrvItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the layout root itself; the optional parent only
    // supplies layout params, and attaching is done afterwards by addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.list_item_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPurchaseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the block with id naming that view, so only a full run of all three
    // lookups builds a binding.
    missingId: {
      id = R.id.buttonrvItemPrice;
      Button buttonrvItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (buttonrvItemPrice == null) {
        break missingId;
      }

      id = R.id.guideline65v;
      Guideline guideline65v = ViewBindings.findChildViewById(rootView, id);
      if (guideline65v == null) {
        break missingId;
      }

      id = R.id.tvrvItemName;
      TextView tvrvItemName = ViewBindings.findChildViewById(rootView, id);
      if (tvrvItemName == null) {
        break missingId;
      }

      return new ListItemPurchaseBinding((ConstraintLayout) rootView, buttonrvItemPrice,
          guideline65v, tvrvItemName);
    }
    // id holds the lookup that failed, so an absent guideline65v gives a message ending in
    // :id/guideline65v.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
