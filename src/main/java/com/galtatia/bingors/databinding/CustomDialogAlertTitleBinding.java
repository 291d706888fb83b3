/*
 * Binds the custom_dialog_alert_title layout: a ConstraintLayout root, an ImageView and a
 * TextView. The root doubles as clAlertTitle. Both inflate overloads delegate to bind. bind
 * resolves imageView2 before tvTitle2 and throws on the first of them that is missing.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class CustomDialogAlertTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAlertTitle;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView tvTitle2;

  private CustomDialogAlertTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAlertTitle, @NonNull ImageView imageView2,
      @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.clAlertTitle = clAlertTitle;
    this.imageView2 = imageView2;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogAlertTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogAlertTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached; attachment, if asked for, is a separate addView so it happens
    // once.
    View root = inflater.inflate(R.layout.custom_dialog_alert_title, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogAlertTitleBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // clAlertTitle is the root itself, cast rather than looked up, because the child search
      // never matches the view it starts from.
      ConstraintLayout clAlertTitle = (ConstraintLayout) rootView;

      // Assigning id first keeps the error message pointing at this view if the lookup below
      // breaks out.
      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // The same root object fills both the rootView and clAlertTitle slots.
      return new CustomDialogAlertTitleBinding((ConstraintLayout) rootView, clAlertTitle, imageView2,
          tvTitle2);
    }
    // The int id is turned into its full resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
