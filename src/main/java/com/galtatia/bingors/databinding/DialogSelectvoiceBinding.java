/*
 * Binds the dialog_selectvoice layout, whose only required child is a RecyclerView under a
 * ConstraintLayout root. Both inflate overloads end in bind. bind returns a binding when
 * rvVoiceSelect is found and throws otherwise.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class DialogSelectvoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVoiceSelect;

  private DialogSelectvoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvVoiceSelect) {
    this.rootView = rootView;
    this.rvVoiceSelect = rvVoiceSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, and a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.dialog_selectvoice, parent, false);
    // With attachToParent true, parent has to be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectvoiceBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // With a single lookup, a break can only mean this view was missing, so id always names
      // rvVoiceSelect.
      id = R.id.rvVoiceSelect;
      RecyclerView rvVoiceSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvVoiceSelect == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new DialogSelectvoiceBinding((ConstraintLayout) rootView, rvVoiceSelect);
    }
    // Only reached after a break, once the lookup above has returned null.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, with the full resource name such as
    // com.galtatia.bingors:id/rvVoiceSelect.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
