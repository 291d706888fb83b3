/*
 * Wraps the views of the activity_patterns75 layout in one object, so callers reach each child
 * through a typed final field instead of repeated lookups. Control always ends in bind: callers
 * either pass an existing view to it directly or call inflate, which builds the view tree first
 * and then hands its root to bind. bind resolves every required child by ID in a fixed order. It
 * either returns a fully populated instance or throws on the first absent child, so no instance
 * ever holds a null field. Besides these references the object keeps no state.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances are immutable holders: every field is assigned once in the private constructor, and
 * the only way to get one is through bind, which has already checked each reference for null.
 */
public final class ActivityPatterns75Binding implements ViewBinding {
  /**
   * Root of the layout, kept private and exposed only through getRoot. bind casts it to
   * ConstraintLayout, so a layout whose root is another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button buttonBorrar;

  @NonNull
  public final Button buttonRellenar;

  @NonNull
  public final TextInputEditText etnombrepattern75;

  /**
   * Guidelines are bound like any other child, so removing one from the layout makes bind fail
   * even if no caller reads the field.
   */
  @NonNull
  public final Guideline guideline20h;

  @NonNull
  public final Guideline guideline35v;

  @NonNull
  public final Guideline guideline50v;

  @NonNull
  public final Guideline guideline60v;

  @NonNull
  public final Guideline guideline80h;

  @NonNull
  public final Guideline guideline90v;

  @NonNull
  public final ImageButton imageButtonClear;

  @NonNull
  public final ImageButton imageButtonGrabar;

  @NonNull
  public final RecyclerView rvPattern;

  @NonNull
  public final SearchView searchView;

  /**
   * The table and its five rows are each looked up by ID on their own; bind does not check that
   * the rows sit inside the table.
   */
  @NonNull
  public final TableLayout tableLayoutPattern;

  @NonNull
  public final TableRow tableRow1Pattern;

  @NonNull
  public final TableRow tableRow2Pattern;

  @NonNull
  public final TableRow tableRow3Pattern;

  @NonNull
  public final TableRow tableRow4Pattern;

  @NonNull
  public final TableRow tableRow5Pattern;

  @NonNull
  public final TextInputLayout tilNombrepattern;

  /**
   * The twenty-five TextViews tvP1 to tvP25 are declared and looked up in string order of their
   * names, so tvP10 to tvP19 come between tvP1 and tvP2.
   */
  @NonNull
  public final TextView tvP1;

  @NonNull
  public final TextView tvP10;

  @NonNull
  public final TextView tvP11;

  @NonNull
  public final TextView tvP12;

  @NonNull
  public final TextView tvP13;

  @NonNull
  public final TextView tvP14;

  @NonNull
  public final TextView tvP15;

  @NonNull
  public final TextView tvP16;

  @NonNull
  public final TextView tvP17;

  @NonNull
  public final TextView tvP18;

  @NonNull
  public final TextView tvP19;

  @NonNull
  public final TextView tvP2;

  @NonNull
  public final TextView tvP20;

  @NonNull
  public final TextView tvP21;

  @NonNull
  public final TextView tvP22;

  @NonNull
  public final TextView tvP23;

  @NonNull
  public final TextView tvP24;

  @NonNull
  public final TextView tvP25;

  @NonNull
  public final TextView tvP3;

  @NonNull
  public final TextView tvP4;

  @NonNull
  public final TextView tvP5;

  @NonNull
  public final TextView tvP6;

  @NonNull
  public final TextView tvP7;

  @NonNull
  public final TextView tvP8;

  @NonNull
  public final TextView tvP9;

  /**
   * Typed as plain View, so bind accepts any view class under this ID without a cast failure.
   */
  @NonNull
  public final View viewDeMedir;

  /**
   * Private so that every instance passes through bind; it only stores references and does no
   * checking of its own, relying on bind having rejected nulls.
   */
  private ActivityPatterns75Binding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button buttonBorrar,
      @NonNull Button buttonRellenar, @NonNull TextInputEditText etnombrepattern75,
      @NonNull Guideline guideline20h, @NonNull Guideline guideline35v,
      @NonNull Guideline guideline50v, @NonNull Guideline guideline60v,
      @NonNull Guideline guideline80h, @NonNull Guideline guideline90v,
      @NonNull ImageButton imageButtonClear, @NonNull ImageButton imageButtonGrabar,
      @NonNull RecyclerView rvPattern, @NonNull SearchView searchView,
      @NonNull TableLayout tableLayoutPattern, @NonNull TableRow tableRow1Pattern,
      @NonNull TableRow tableRow2Pattern, @NonNull TableRow tableRow3Pattern,
      @NonNull TableRow tableRow4Pattern, @NonNull TableRow tableRow5Pattern,
      @NonNull TextInputLayout tilNombrepattern, @NonNull TextView tvP1, @NonNull TextView tvP10,
      @NonNull TextView tvP11, @NonNull TextView tvP12, @NonNull TextView tvP13,
      @NonNull TextView tvP14, @NonNull TextView tvP15, @NonNull TextView tvP16,
      @NonNull TextView tvP17, @NonNull TextView tvP18, @NonNull TextView tvP19,
      @NonNull TextView tvP2, @NonNull TextView tvP20, @NonNull TextView tvP21,
      @NonNull TextView tvP22, @NonNull TextView tvP23, @NonNull TextView tvP24,
      @NonNull TextView tvP25, @NonNull TextView tvP3, @NonNull TextView tvP4,
      @NonNull TextView tvP5, @NonNull TextView tvP6, @NonNull TextView tvP7,
      @NonNull TextView tvP8, @NonNull TextView tvP9, @NonNull View viewDeMedir) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.buttonBorrar = buttonBorrar;
    this.buttonRellenar = buttonRellenar;
    this.etnombrepattern75 = etnombrepattern75;
    this.guideline20h = guideline20h;
    this.guideline35v = guideline35v;
    this.guideline50v = guideline50v;
    this.guideline60v = guideline60v;
    this.guideline80h = guideline80h;
    this.guideline90v = guideline90v;
    this.imageButtonClear = imageButtonClear;
    this.imageButtonGrabar = imageButtonGrabar;
    this.rvPattern = rvPattern;
    this.searchView = searchView;
    this.tableLayoutPattern = tableLayoutPattern;
    this.tableRow1Pattern = tableRow1Pattern;
    this.tableRow2Pattern = tableRow2Pattern;
    this.tableRow3Pattern = tableRow3Pattern;
    this.tableRow4Pattern = tableRow4Pattern;
    this.tableRow5Pattern = tableRow5Pattern;
    this.tilNombrepattern = tilNombrepattern;
    this.tvP1 = tvP1;
    this.tvP10 = tvP10;
    this.tvP11 = tvP11;
    this.tvP12 = tvP12;
    this.tvP13 = tvP13;
    this.tvP14 = tvP14;
    this.tvP15 = tvP15;
    this.tvP16 = tvP16;
    this.tvP17 = tvP17;
    this.tvP18 = tvP18;
    this.tvP19 = tvP19;
    this.tvP2 = tvP2;
    this.tvP20 = tvP20;
    this.tvP21 = tvP21;
    this.tvP22 = tvP22;
    this.tvP23 = tvP23;
    this.tvP24 = tvP24;
    this.tvP25 = tvP25;
    this.tvP3 = tvP3;
    this.tvP4 = tvP4;
    this.tvP5 = tvP5;
    this.tvP6 = tvP6;
    this.tvP7 = tvP7;
    this.tvP8 = tvP8;
    this.tvP9 = tvP9;
    this.viewDeMedir = viewDeMedir;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPatterns75Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the XML have no container to
    // be resolved against and the view is not attached anywhere; the caller must attach getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPatterns75Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. The parent is still passed so that layout parameters suited to that parent
    // type are created for the root.
    View root = inflater.inflate(R.layout.activity_patterns75, parent, false);
    // Attaching is done by hand after inflation; passing attachToParent true with a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // From here the same lookups run as in a direct bind call.
    return bind(root);
  }

  @NonNull
  public static ActivityPatterns75Binding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Labeled block used as the single exit for failures: each missing view breaks out to the
    // error path below, skipping the return.
    missingId: {
      id = R.id.adView_container;
      // findChildViewById returns null if no descendant of rootView has this ID. If a view exists
      // but is not a FrameLayout, the assignment raises ClassCastException instead of taking the
      // null path.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.buttonBorrar;
      Button buttonBorrar = ViewBindings.findChildViewById(rootView, id);
      if (buttonBorrar == null) {
        break missingId;
      }

      id = R.id.buttonRellenar;
      Button buttonRellenar = ViewBindings.findChildViewById(rootView, id);
      if (buttonRellenar == null) {
        break missingId;
      }

      id = R.id.etnombrepattern75;
      TextInputEditText etnombrepattern75 = ViewBindings.findChildViewById(rootView, id);
      if (etnombrepattern75 == null) {
        break missingId;
      }

      id = R.id.guideline20h;
      Guideline guideline20h = ViewBindings.findChildViewById(rootView, id);
      if (guideline20h == null) {
        break missingId;
      }

      id = R.id.guideline35v;
      Guideline guideline35v = ViewBindings.findChildViewById(rootView, id);
      if (guideline35v == null) {
        break missingId;
      }

      id = R.id.guideline50v;
      Guideline guideline50v = ViewBindings.findChildViewById(rootView, id);
      if (guideline50v == null) {
        break missingId;
      }

      id = R.id.guideline60v;
      Guideline guideline60v = ViewBindings.findChildViewById(rootView, id);
      if (guideline60v == null) {
        break missingId;
      }

      id = R.id.guideline80h;
      Guideline guideline80h = ViewBindings.findChildViewById(rootView, id);
      if (guideline80h == null) {
        break missingId;
      }

      id = R.id.guideline90v;
      Guideline guideline90v = ViewBindings.findChildViewById(rootView, id);
      if (guideline90v == null) {
        break missingId;
      }

      id = R.id.imageButtonClear;
      ImageButton imageButtonClear = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonClear == null) {
        break missingId;
      }

      id = R.id.imageButtonGrabar;
      ImageButton imageButtonGrabar = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonGrabar == null) {
        break missingId;
      }

      id = R.id.rvPattern;
      RecyclerView rvPattern = ViewBindings.findChildViewById(rootView, id);
      if (rvPattern == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.tableLayoutPattern;
      TableLayout tableLayoutPattern = ViewBindings.findChildViewById(rootView, id);
      if (tableLayoutPattern == null) {
        break missingId;
      }

      id = R.id.tableRow1Pattern;
      TableRow tableRow1Pattern = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1Pattern == null) {
        break missingId;
      }

      id = R.id.tableRow2Pattern;
      TableRow tableRow2Pattern = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2Pattern == null) {
        break missingId;
      }

      id = R.id.tableRow3Pattern;
      TableRow tableRow3Pattern = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3Pattern == null) {
        break missingId;
      }

      id = R.id.tableRow4Pattern;
      TableRow tableRow4Pattern = ViewBindings.findChildViewById(rootView, id);
      if (tableRow4Pattern == null) {
        break missingId;
      }

      id = R.id.tableRow5Pattern;
      TableRow tableRow5Pattern = ViewBindings.findChildViewById(rootView, id);
      if (tableRow5Pattern == null) {
        break missingId;
      }

      id = R.id.til_nombrepattern;
      TextInputLayout tilNombrepattern = ViewBindings.findChildViewById(rootView, id);
      if (tilNombrepattern == null) {
        break missingId;
      }

      // Lookups run top to bottom and stop at the first miss, so each failure reports only one
      // missing ID. For example, with both tvP2 and tvP10 absent, tvP10 is checked first and is
      // the one named in the message.
      id = R.id.tvP1;
      TextView tvP1 = ViewBindings.findChildViewById(rootView, id);
      if (tvP1 == null) {
        break missingId;
      }

      id = R.id.tvP10;
      TextView tvP10 = ViewBindings.findChildViewById(rootView, id);
      if (tvP10 == null) {
        break missingId;
      }

      id = R.id.tvP11;
      TextView tvP11 = ViewBindings.findChildViewById(rootView, id);
      if (tvP11 == null) {
        break missingId;
      }

      id = R.id.tvP12;
      TextView tvP12 = ViewBindings.findChildViewById(rootView, id);
      if (tvP12 == null) {
        break missingId;
      }

      id = R.id.tvP13;
      TextView tvP13 = ViewBindings.findChildViewById(rootView, id);
      if (tvP13 == null) {
        break missingId;
      }

      id = R.id.tvP14;
      TextView tvP14 = ViewBindings.findChildViewById(rootView, id);
      if (tvP14 == null) {
        break missingId;
      }

      id = R.id.tvP15;
      TextView tvP15 = ViewBindings.findChildViewById(rootView, id);
      if (tvP15 == null) {
        break missingId;
      }

      id = R.id.tvP16;
      TextView tvP16 = ViewBindings.findChildViewById(rootView, id);
      if (tvP16 == null) {
        break missingId;
      }

      id = R.id.tvP17;
      TextView tvP17 = ViewBindings.findChildViewById(rootView, id);
      if (tvP17 == null) {
        break missingId;
      }

      id = R.id.tvP18;
      TextView tvP18 = ViewBindings.findChildViewById(rootView, id);
      if (tvP18 == null) {
        break missingId;
      }

      id = R.id.tvP19;
      TextView tvP19 = ViewBindings.findChildViewById(rootView, id);
      if (tvP19 == null) {
        break missingId;
      }

      id = R.id.tvP2;
      TextView tvP2 = ViewBindings.findChildViewById(rootView, id);
      if (tvP2 == null) {
        break missingId;
      }

      id = R.id.tvP20;
      TextView tvP20 = ViewBindings.findChildViewById(rootView, id);
      if (tvP20 == null) {
        break missingId;
      }

      id = R.id.tvP21;
      TextView tvP21 = ViewBindings.findChildViewById(rootView, id);
      if (tvP21 == null) {
        break missingId;
      }

      id = R.id.tvP22;
      TextView tvP22 = ViewBindings.findChildViewById(rootView, id);
      if (tvP22 == null) {
        break missingId;
      }

      id = R.id.tvP23;
      TextView tvP23 = ViewBindings.findChildViewById(rootView, id);
      if (tvP23 == null) {
        break missingId;
      }

      id = R.id.tvP24;
      TextView tvP24 = ViewBindings.findChildViewById(rootView, id);
      if (tvP24 == null) {
        break missingId;
      }

      id = R.id.tvP25;
      TextView tvP25 = ViewBindings.findChildViewById(rootView, id);
      if (tvP25 == null) {
        break missingId;
      }

      id = R.id.tvP3;
      TextView tvP3 = ViewBindings.findChildViewById(rootView, id);
      if (tvP3 == null) {
        break missingId;
      }

      id = R.id.tvP4;
      TextView tvP4 = ViewBindings.findChildViewById(rootView, id);
      if (tvP4 == null) {
        break missingId;
      }

      id = R.id.tvP5;
      TextView tvP5 = ViewBindings.findChildViewById(rootView, id);
      if (tvP5 == null) {
        break missingId;
      }

      id = R.id.tvP6;
      TextView tvP6 = ViewBindings.findChildViewById(rootView, id);
      if (tvP6 == null) {
        break missingId;
      }

      id = R.id.tvP7;
      TextView tvP7 = ViewBindings.findChildViewById(rootView, id);
      if (tvP7 == null) {
        break missingId;
      }

      id = R.id.tvP8;
      TextView tvP8 = ViewBindings.findChildViewById(rootView, id);
      if (tvP8 == null) {
        break missingId;
      }

      id = R.id.tvP9;
      TextView tvP9 = ViewBindings.findChildViewById(rootView, id);
      if (tvP9 == null) {
        break missingId;
      }

      id = R.id.viewDeMedir;
      View viewDeMedir = ViewBindings.findChildViewById(rootView, id);
      if (viewDeMedir == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast assumes the root view itself is a
      // ConstraintLayout, which bind never checks beforehand.
      return new ActivityPatterns75Binding((ConstraintLayout) rootView, adViewContainer,
          buttonBorrar, buttonRellenar, etnombrepattern75, guideline20h, guideline35v, guideline50v,
          guideline60v, guideline80h, guideline90v, imageButtonClear, imageButtonGrabar, rvPattern,
          searchView, tableLayoutPattern, tableRow1Pattern, tableRow2Pattern, tableRow3Pattern,
          tableRow4Pattern, tableRow5Pattern, tilNombrepattern, tvP1, tvP10, tvP11, tvP12, tvP13,
          tvP14, tvP15, tvP16, tvP17, tvP18, tvP19, tvP2, tvP20, tvP21, tvP22, tvP23, tvP24, tvP25,
          tvP3, tvP4, tvP5, tvP6, tvP7, tvP8, tvP9, viewDeMedir);
    }
    // Turns the numeric ID left in id into its full resource name for the message; getResourceName
    // throws Resources.NotFoundException if those resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly bound instance and must
    // handle the failure at the call site.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
