/*
 * Wraps one inflated list_item_pattern layout and holds a typed reference to each of its named
 * views: a ConstraintLayout root, a TableLayout with five TableRows, a name TextView, 25 TextViews
 * tvC1 to tvC25 and a plain View view3. Callers get an instance either from inflate, which builds
 * the view tree from the layout and hands its root to bind, or from bind directly on a view tree
 * they already have. bind looks up every view by id and throws as soon as one is absent, so a
 * returned instance never holds a null field. Views are looked up once, and later work goes
 * through the public fields.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

/**
 * Immutable holder: every field is final and assigned once in the private constructor, which only
 * bind calls, so the only way to obtain an instance is through bind or the inflate overloads that
 * end in it.
 */
@SuppressWarnings("all")
public final class ListItemPatternBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot; it is the same object as
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not found by an id lookup but taken from the root view cast to ConstraintLayout, so it is
   * identical to the root.
   */
  @NonNull
  public final ConstraintLayout container;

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
  public final TextView textViewPatternName;

  /**
   * The 25 cell views are declared, passed and looked up in string order of their names (tvC1,
   * tvC10 to tvC19, tvC2, tvC20 and so on), not numeric order, so code that maps a number to a
   * field must go by the names, not by their position in these lists.
   */
  @NonNull
  public final TextView tvC1;

  @NonNull
  public final TextView tvC10;

  @NonNull
  public final TextView tvC11;

  @NonNull
  public final TextView tvC12;

  @NonNull
  public final TextView tvC13;

  @NonNull
  public final TextView tvC14;

  @NonNull
  public final TextView tvC15;

  @NonNull
  public final TextView tvC16;

  @NonNull
  public final TextView tvC17;

  @NonNull
  public final TextView tvC18;

  @NonNull
  public final TextView tvC19;

  @NonNull
  public final TextView tvC2;

  @NonNull
  public final TextView tvC20;

  @NonNull
  public final TextView tvC21;

  @NonNull
  public final TextView tvC22;

  @NonNull
  public final TextView tvC23;

  @NonNull
  public final TextView tvC24;

  @NonNull
  public final TextView tvC25;

  @NonNull
  public final TextView tvC3;

  @NonNull
  public final TextView tvC4;

  @NonNull
  public final TextView tvC5;

  @NonNull
  public final TextView tvC6;

  @NonNull
  public final TextView tvC7;

  @NonNull
  public final TextView tvC8;

  @NonNull
  public final TextView tvC9;

  @NonNull
  public final View view3;

  private ListItemPatternBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TableLayout tableLayoutPattern,
      @NonNull TableRow tableRow1Pattern, @NonNull TableRow tableRow2Pattern,
      @NonNull TableRow tableRow3Pattern, @NonNull TableRow tableRow4Pattern,
      @NonNull TableRow tableRow5Pattern, @NonNull TextView textViewPatternName,
      @NonNull TextView tvC1, @NonNull TextView tvC10, @NonNull TextView tvC11,
      @NonNull TextView tvC12, @NonNull TextView tvC13, @NonNull TextView tvC14,
      @NonNull TextView tvC15, @NonNull TextView tvC16, @NonNull TextView tvC17,
      @NonNull TextView tvC18, @NonNull TextView tvC19, @NonNull TextView tvC2,
      @NonNull TextView tvC20, @NonNull TextView tvC21, @NonNull TextView tvC22,
      @NonNull TextView tvC23, @NonNull TextView tvC24, @NonNull TextView tvC25,
      @NonNull TextView tvC3, @NonNull TextView tvC4, @NonNull TextView tvC5, @NonNull TextView tvC6,
      @NonNull TextView tvC7, @NonNull TextView tvC8, @NonNull TextView tvC9, @NonNull View view3) {
    this.rootView = rootView;
    this.container = container;
    this.tableLayoutPattern = tableLayoutPattern;
    this.tableRow1Pattern = tableRow1Pattern;
    this.tableRow2Pattern = tableRow2Pattern;
    this.tableRow3Pattern = tableRow3Pattern;
    this.tableRow4Pattern = tableRow4Pattern;
    this.tableRow5Pattern = tableRow5Pattern;
    this.textViewPatternName = textViewPatternName;
    this.tvC1 = tvC1;
    this.tvC10 = tvC10;
    this.tvC11 = tvC11;
    this.tvC12 = tvC12;
    this.tvC13 = tvC13;
    this.tvC14 = tvC14;
    this.tvC15 = tvC15;
    this.tvC16 = tvC16;
    this.tvC17 = tvC17;
    this.tvC18 = tvC18;
    this.tvC19 = tvC19;
    this.tvC2 = tvC2;
    this.tvC20 = tvC20;
    this.tvC21 = tvC21;
    this.tvC22 = tvC22;
    this.tvC23 = tvC23;
    this.tvC24 = tvC24;
    this.tvC25 = tvC25;
    this.tvC3 = tvC3;
    this.tvC4 = tvC4;
    this.tvC5 = tvC5;
    this.tvC6 = tvC6;
    this.tvC7 = tvC7;
    this.tvC8 = tvC8;
    this.tvC9 = tvC9;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; placing it in a container is up to the caller
    // unless inflate attached it.
    return rootView;
  }

  @NonNull
  public static ListItemPatternBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; meant for callers that add it themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent; the parent, when given, only supplies layout params. The root is then added by hand,
    // which keeps bind working on the root in both cases.
    View root = inflater.inflate(R.layout.list_item_pattern, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemPatternBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a lookup fails, the break leaves it set to that
    // id, which the code after the block turns into a resource name for the error.
    int id;
    // Labeled block: each failed lookup breaks out to the error path, and only reaching the end
    // returns a binding. Lookups run in a fixed order, so when several views are missing, the
    // first in that order is the one reported.
    missingId: {
      // Throws ClassCastException before any lookup if the given root is not a ConstraintLayout;
      // the same cast is repeated on rootView when the binding is built.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tableLayoutPattern;
      // findChildViewById yields null when no descendant of the root has this id; the result is
      // assigned to the declared type unchecked, so a view of another class under this id fails
      // here with ClassCastException.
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

      id = R.id.textViewPatternName;
      TextView textViewPatternName = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternName == null) {
        break missingId;
      }

      // Cell lookups follow string order: with tvC2 and tvC10 both missing, tvC10 is checked first
      // and is the one named in the exception.
      id = R.id.tvC1;
      TextView tvC1 = ViewBindings.findChildViewById(rootView, id);
      if (tvC1 == null) {
        break missingId;
      }

      id = R.id.tvC10;
      TextView tvC10 = ViewBindings.findChildViewById(rootView, id);
      if (tvC10 == null) {
        break missingId;
      }

      id = R.id.tvC11;
      TextView tvC11 = ViewBindings.findChildViewById(rootView, id);
      if (tvC11 == null) {
        break missingId;
      }

      id = R.id.tvC12;
      TextView tvC12 = ViewBindings.findChildViewById(rootView, id);
      if (tvC12 == null) {
        break missingId;
      }

      id = R.id.tvC13;
      TextView tvC13 = ViewBindings.findChildViewById(rootView, id);
      if (tvC13 == null) {
        break missingId;
      }

      id = R.id.tvC14;
      TextView tvC14 = ViewBindings.findChildViewById(rootView, id);
      if (tvC14 == null) {
        break missingId;
      }

      id = R.id.tvC15;
      TextView tvC15 = ViewBindings.findChildViewById(rootView, id);
      if (tvC15 == null) {
        break missingId;
      }

      id = R.id.tvC16;
      TextView tvC16 = ViewBindings.findChildViewById(rootView, id);
      if (tvC16 == null) {
        break missingId;
      }

      id = R.id.tvC17;
      TextView tvC17 = ViewBindings.findChildViewById(rootView, id);
      if (tvC17 == null) {
        break missingId;
      }

      id = R.id.tvC18;
      TextView tvC18 = ViewBindings.findChildViewById(rootView, id);
      if (tvC18 == null) {
        break missingId;
      }

      id = R.id.tvC19;
      TextView tvC19 = ViewBindings.findChildViewById(rootView, id);
      if (tvC19 == null) {
        break missingId;
      }

      id = R.id.tvC2;
      TextView tvC2 = ViewBindings.findChildViewById(rootView, id);
      if (tvC2 == null) {
        break missingId;
      }

      id = R.id.tvC20;
      TextView tvC20 = ViewBindings.findChildViewById(rootView, id);
      if (tvC20 == null) {
        break missingId;
      }

      id = R.id.tvC21;
      TextView tvC21 = ViewBindings.findChildViewById(rootView, id);
      if (tvC21 == null) {
        break missingId;
      }

      id = R.id.tvC22;
      TextView tvC22 = ViewBindings.findChildViewById(rootView, id);
      if (tvC22 == null) {
        break missingId;
      }

      id = R.id.tvC23;
      TextView tvC23 = ViewBindings.findChildViewById(rootView, id);
      if (tvC23 == null) {
        break missingId;
      }

      id = R.id.tvC24;
      TextView tvC24 = ViewBindings.findChildViewById(rootView, id);
      if (tvC24 == null) {
        break missingId;
      }

      id = R.id.tvC25;
      TextView tvC25 = ViewBindings.findChildViewById(rootView, id);
      if (tvC25 == null) {
        break missingId;
      }

      id = R.id.tvC3;
      TextView tvC3 = ViewBindings.findChildViewById(rootView, id);
      if (tvC3 == null) {
        break missingId;
      }

      id = R.id.tvC4;
      TextView tvC4 = ViewBindings.findChildViewById(rootView, id);
      if (tvC4 == null) {
        break missingId;
      }

      id = R.id.tvC5;
      TextView tvC5 = ViewBindings.findChildViewById(rootView, id);
      if (tvC5 == null) {
        break missingId;
      }

      id = R.id.tvC6;
      TextView tvC6 = ViewBindings.findChildViewById(rootView, id);
      if (tvC6 == null) {
        break missingId;
      }

      id = R.id.tvC7;
      TextView tvC7 = ViewBindings.findChildViewById(rootView, id);
      if (tvC7 == null) {
        break missingId;
      }

      id = R.id.tvC8;
      TextView tvC8 = ViewBindings.findChildViewById(rootView, id);
      if (tvC8 == null) {
        break missingId;
      }

      id = R.id.tvC9;
      TextView tvC9 = ViewBindings.findChildViewById(rootView, id);
      if (tvC9 == null) {
        break missingId;
      }

      // Looked up as a plain View, so a view of any class with this id is accepted.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded, so every argument is non-null.
      return new ListItemPatternBinding((ConstraintLayout) rootView, container, tableLayoutPattern,
          tableRow1Pattern, tableRow2Pattern, tableRow3Pattern, tableRow4Pattern, tableRow5Pattern,
          textViewPatternName, tvC1, tvC10, tvC11, tvC12, tvC13, tvC14, tvC15, tvC16, tvC17, tvC18,
          tvC19, tvC2, tvC20, tvC21, tvC22, tvC23, tvC24, tvC25, tvC3, tvC4, tvC5, tvC6, tvC7, tvC8,
          tvC9, view3);
    }
    // id still holds the failing id; getResourceName turns it into the package:type/entry form, so
    // an absent tvC7 yields a message ending in :id/tvC7.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id, reported as a NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
