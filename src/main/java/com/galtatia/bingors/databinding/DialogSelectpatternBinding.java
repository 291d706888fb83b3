/*
 * Binds the dialog_selectpattern layout: a Button, a RecyclerView and an androidx SearchView under
 * a ConstraintLayout root. Either inflate overload delegates to bind, and bind is also the only
 * way to construct an instance. bind looks the three children up in a fixed order and returns a
 * binding only when all are present; otherwise it throws, naming the first one missing.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class DialogSelectpatternBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonRandom;

  @NonNull
  public final RecyclerView rvPatternSelect;

  @NonNull
  public final SearchView searchView2;

  private DialogSelectpatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonRandom, @NonNull RecyclerView rvPatternSelect,
      @NonNull SearchView searchView2) {
    this.rootView = rootView;
    this.buttonRandom = buttonRandom;
    this.rvPatternSelect = rvPatternSelect;
    this.searchView2 = searchView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectpatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectpatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; parent, if any, only supplies layout params, and attaching is left to the
    // step below.
    View root = inflater.inflate(R.layout.dialog_selectpattern, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true leads straight to addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectpatternBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Order is buttonRandom, then rvPatternSelect, then searchView2. If rvPatternSelect and
      // searchView2 are both missing, only rvPatternSelect is reported.
      id = R.id.buttonRandom;
      Button buttonRandom = ViewBindings.findChildViewById(rootView, id);
      if (buttonRandom == null) {
        break missingId;
      }

      id = R.id.rvPatternSelect;
      RecyclerView rvPatternSelect = ViewBindings.findChildViewById(rootView, id);
      if (rvPatternSelect == null) {
        break missingId;
      }

      id = R.id.searchView2;
      // The result is typed as the appcompat SearchView, so a view of a different class under this
      // id throws ClassCastException at this assignment rather than breaking out.
      SearchView searchView2 = ViewBindings.findChildViewById(rootView, id);
      if (searchView2 == null) {
        break missingId;
      }

      // Reached only after all three lookups returned non-null, which is what backs the @NonNull
      // fields.
      return new DialogSelectpatternBinding((ConstraintLayout) rootView, buttonRandom,
          rvPatternSelect, searchView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
