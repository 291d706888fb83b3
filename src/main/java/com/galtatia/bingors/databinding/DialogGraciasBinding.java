/*
 * Binds the dialog_gracias layout: a ConstraintLayout root, a Button, a LinearLayout and two
 * TextViews. The root also serves as contraintLayoutGracias, so that field and getRoot return the
 * same object. Instances come only from bind, which either finds all four children or throws
 * naming the first one absent.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class DialogGraciasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonOk;

  @NonNull
  public final ConstraintLayout contraintLayoutGracias;

  @NonNull
  public final LinearLayout linearLayoutDialogGracias;

  @NonNull
  public final TextView tvGracias;

  @NonNull
  public final TextView tvGraciasTitle;

  /**
   * Private; bind is the single entry point and passes only views it has already found.
   */
  private DialogGraciasBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonOk,
      @NonNull ConstraintLayout contraintLayoutGracias,
      @NonNull LinearLayout linearLayoutDialogGracias, @NonNull TextView tvGracias,
      @NonNull TextView tvGraciasTitle) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
    this.contraintLayoutGracias = contraintLayoutGracias;
    this.linearLayoutDialogGracias = linearLayoutDialogGracias;
    this.tvGracias = tvGracias;
    this.tvGraciasTitle = tvGraciasTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGraciasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGraciasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached, and parent only shapes its layout params.
    View root = inflater.inflate(R.layout.dialog_gracias, parent, false);
    // A null parent with attachToParent true throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGraciasBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in the order buttonOk, linearLayoutDialogGracias, tvGracias, tvGraciasTitle.
      // If the last two are both missing, only tvGracias is reported, because the first failing
      // lookup breaks out.
      id = R.id.buttonOk;
      Button buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The root itself is the constraint layout, so it is cast, not searched for; this step can
      // fail only with a ClassCastException, never with a break.
      ConstraintLayout contraintLayoutGracias = (ConstraintLayout) rootView;

      // Each lookup re-assigns id just before searching, which is what lets the shared message
      // name the failing view.
      id = R.id.linearLayoutDialogGracias;
      LinearLayout linearLayoutDialogGracias = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutDialogGracias == null) {
        break missingId;
      }

      id = R.id.tvGracias;
      TextView tvGracias = ViewBindings.findChildViewById(rootView, id);
      if (tvGracias == null) {
        break missingId;
      }

      id = R.id.tvGraciasTitle;
      TextView tvGraciasTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGraciasTitle == null) {
        break missingId;
      }

      // rootView appears both as the root and as contraintLayoutGracias.
      return new DialogGraciasBinding((ConstraintLayout) rootView, buttonOk, contraintLayoutGracias,
          linearLayoutDialogGracias, tvGracias, tvGraciasTitle);
    }
    // Runs only after a break, with id left at the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
