/*
 * Gives typed, non-null access to the root ConstraintLayout of the activity_iap layout and ten
 * child views, including a RecyclerView and a ProgressBar. An instance comes only from bind,
 * either called on an inflated view or reached through inflate, which inflates the layout and then
 * binds the root. constraintLayoutIAP is not found by lookup; it is the root view itself. As a
 * result, it and getRoot return the same object. bind resolves the other ten children in order and
 * throws NullPointerException naming the first ID that is not found.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class ActivityIapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind fills both from the root view it is given.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutIAP;

  @NonNull
  public final Guideline guideline20v;

  @NonNull
  public final Guideline guideline80v;

  @NonNull
  public final LinearLayout llEspera;

  @NonNull
  public final ProgressBar progressBar4;

  @NonNull
  public final RecyclerView rvSkus;

  @NonNull
  public final TextView textViewEspera;

  @NonNull
  public final TextView textViewInfo1;

  @NonNull
  public final TextView textViewInfo2;

  @NonNull
  public final TextView textViewInfo3;

  @NonNull
  public final TextView tvCompraPremium2;

  /**
   * Private; bind is its only caller and calls it only once every child lookup has succeeded.
   */
  private ActivityIapBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayoutIAP, @NonNull Guideline guideline20v,
      @NonNull Guideline guideline80v, @NonNull LinearLayout llEspera,
      @NonNull ProgressBar progressBar4, @NonNull RecyclerView rvSkus,
      @NonNull TextView textViewEspera, @NonNull TextView textViewInfo1,
      @NonNull TextView textViewInfo2, @NonNull TextView textViewInfo3,
      @NonNull TextView tvCompraPremium2) {
    this.rootView = rootView;
    this.constraintLayoutIAP = constraintLayoutIAP;
    this.guideline20v = guideline20v;
    this.guideline80v = guideline80v;
    this.llEspera = llEspera;
    this.progressBar4 = progressBar4;
    this.rvSkus = rvSkus;
    this.textViewEspera = textViewEspera;
    this.textViewInfo1 = textViewInfo1;
    this.textViewInfo2 = textViewInfo2;
    this.textViewInfo3 = textViewInfo3;
    this.tvCompraPremium2 = tvCompraPremium2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; parent supplies layout params for the root, and any attaching
    // happens afterwards through addView.
    View root = inflater.inflate(R.layout.activity_iap, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIapBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // Each break carries id out of the block naming the failed lookup; the return inside runs only
    // when every lookup found a view.
    missingId: {
      // The root is cast before any child is checked, so a root of another type fails with
      // ClassCastException before any missing-ID check.
      ConstraintLayout constraintLayoutIAP = (ConstraintLayout) rootView;

      id = R.id.guideline20v;
      Guideline guideline20v = ViewBindings.findChildViewById(rootView, id);
      if (guideline20v == null) {
        break missingId;
      }

      id = R.id.guideline80v;
      Guideline guideline80v = ViewBindings.findChildViewById(rootView, id);
      if (guideline80v == null) {
        break missingId;
      }

      id = R.id.llEspera;
      LinearLayout llEspera = ViewBindings.findChildViewById(rootView, id);
      if (llEspera == null) {
        break missingId;
      }

      id = R.id.progressBar4;
      ProgressBar progressBar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar4 == null) {
        break missingId;
      }

      id = R.id.rvSkus;
      // The assignment casts the found view to RecyclerView, so a different view class under this
      // ID throws ClassCastException rather than the missing-ID error.
      RecyclerView rvSkus = ViewBindings.findChildViewById(rootView, id);
      if (rvSkus == null) {
        break missingId;
      }

      id = R.id.textViewEspera;
      TextView textViewEspera = ViewBindings.findChildViewById(rootView, id);
      if (textViewEspera == null) {
        break missingId;
      }

      id = R.id.textViewInfo1;
      TextView textViewInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo1 == null) {
        break missingId;
      }

      id = R.id.textViewInfo2;
      TextView textViewInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo2 == null) {
        break missingId;
      }

      id = R.id.textViewInfo3;
      TextView textViewInfo3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewInfo3 == null) {
        break missingId;
      }

      id = R.id.tvCompraPremium2;
      TextView tvCompraPremium2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCompraPremium2 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as constraintLayoutIAP, so both fields
      // refer to one view.
      return new ActivityIapBinding((ConstraintLayout) rootView, constraintLayoutIAP, guideline20v,
          guideline80v, llEspera, progressBar4, rvSkus, textViewEspera, textViewInfo1,
          textViewInfo2, textViewInfo3, tvCompraPremium2);
    }
    // The failed ID is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
