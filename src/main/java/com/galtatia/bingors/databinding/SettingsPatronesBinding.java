/*
 * Wraps the settings_patrones layout in typed, non-null references to its buttons, constraint and
 * linear layouts, switches and text views. A caller gets an instance in one of two ways: inflate
 * builds the view tree from R.layout.settings_patrones and then hands it to bind, or the caller
 * runs bind on a tree it already holds. bind looks up each child id in a fixed order. It either
 * passes all of them to the private constructor or throws on the first one absent, so a returned
 * binding never holds a null field. The root must be a LinearLayout, and it is also exposed as
 * llpatrones.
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
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsPatronesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; the same object is also stored in llpatrones.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonFondoPanel;

  @NonNull
  public final Button buttonFondoPatternCenter;

  @NonNull
  public final Button buttonFondoPatternFree;

  @NonNull
  public final Button buttonFondoPatternMarked;

  @NonNull
  public final Button buttonPatterns;

  @NonNull
  public final ConstraintLayout clPatternCenter;

  @NonNull
  public final ConstraintLayout clPatternFree;

  @NonNull
  public final ConstraintLayout clPatternMarked;

  @NonNull
  public final LinearLayout llCenter;

  @NonNull
  public final LinearLayout llHPanelPattern;

  @NonNull
  public final LinearLayout llPatternFree;

  @NonNull
  public final LinearLayout llPatternMarked;

  @NonNull
  public final LinearLayout llbotones;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it is the same object that
   * getRoot() returns.
   */
  @NonNull
  public final LinearLayout llpatrones;

  @NonNull
  public final SwitchMaterial switchusarpattern;

  @NonNull
  public final SwitchMaterial switchusarpatterncontador;

  @NonNull
  public final TextView textViewDefecto;

  @NonNull
  public final TextView textViewPatternCenter;

  @NonNull
  public final TextView textViewPatternCenterStatic;

  @NonNull
  public final TextView textViewPatternFree;

  @NonNull
  public final TextView textViewPatternFreeStatic;

  @NonNull
  public final TextView textViewPatternMarked;

  @NonNull
  public final TextView textViewPatternMarkedStatic;

  /**
   * Only bind calls this, after every lookup has succeeded; it stores the references as given
   * without checking them again.
   */
  private SettingsPatronesBinding(@NonNull LinearLayout rootView, @NonNull Button buttonFondoPanel,
      @NonNull Button buttonFondoPatternCenter, @NonNull Button buttonFondoPatternFree,
      @NonNull Button buttonFondoPatternMarked, @NonNull Button buttonPatterns,
      @NonNull ConstraintLayout clPatternCenter, @NonNull ConstraintLayout clPatternFree,
      @NonNull ConstraintLayout clPatternMarked, @NonNull LinearLayout llCenter,
      @NonNull LinearLayout llHPanelPattern, @NonNull LinearLayout llPatternFree,
      @NonNull LinearLayout llPatternMarked, @NonNull LinearLayout llbotones,
      @NonNull LinearLayout llpatrones, @NonNull SwitchMaterial switchusarpattern,
      @NonNull SwitchMaterial switchusarpatterncontador, @NonNull TextView textViewDefecto,
      @NonNull TextView textViewPatternCenter, @NonNull TextView textViewPatternCenterStatic,
      @NonNull TextView textViewPatternFree, @NonNull TextView textViewPatternFreeStatic,
      @NonNull TextView textViewPatternMarked, @NonNull TextView textViewPatternMarkedStatic) {
    this.rootView = rootView;
    this.buttonFondoPanel = buttonFondoPanel;
    this.buttonFondoPatternCenter = buttonFondoPatternCenter;
    this.buttonFondoPatternFree = buttonFondoPatternFree;
    this.buttonFondoPatternMarked = buttonFondoPatternMarked;
    this.buttonPatterns = buttonPatterns;
    this.clPatternCenter = clPatternCenter;
    this.clPatternFree = clPatternFree;
    this.clPatternMarked = clPatternMarked;
    this.llCenter = llCenter;
    this.llHPanelPattern = llHPanelPattern;
    this.llPatternFree = llPatternFree;
    this.llPatternMarked = llPatternMarked;
    this.llbotones = llbotones;
    this.llpatrones = llpatrones;
    this.switchusarpattern = switchusarpattern;
    this.switchusarpatterncontador = switchusarpatterncontador;
    this.textViewDefecto = textViewDefecto;
    this.textViewPatternCenter = textViewPatternCenter;
    this.textViewPatternCenterStatic = textViewPatternCenterStatic;
    this.textViewPatternFree = textViewPatternFree;
    this.textViewPatternFreeStatic = textViewPatternFreeStatic;
    this.textViewPatternMarked = textViewPatternMarked;
    this.textViewPatternMarkedStatic = textViewPatternMarkedStatic;
  }

  /**
   * Satisfies ViewBinding by returning the LinearLayout the binding was built from, which is the
   * layout's top-level view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is attached nowhere and the caller must add getRoot() to
   * a view hierarchy itself.
   */
  @NonNull
  public static SettingsPatronesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPatronesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand below lets parent supply layout params during
    // inflation while the returned view stays the layout root rather than the parent. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.settings_patrones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Either way bind receives the inflated root, so a layout lacking any required id throws here
    // instead of returning.
    return bind(root);
  }

  @NonNull
  public static SettingsPatronesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes id before searching, so when a check breaks out of this block, id still
    // names the view that was not found. If every lookup succeeds, the return inside the block is
    // reached and the throw below is skipped.
    missingId: {
      id = R.id.buttonFondoPanel;
      // findChildViewById searches the root's descendants but not the root itself, which is why
      // the root is taken by a cast further down rather than looked up.
      Button buttonFondoPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoPanel == null) {
        break missingId;
      }

      id = R.id.buttonFondoPatternCenter;
      Button buttonFondoPatternCenter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoPatternCenter == null) {
        break missingId;
      }

      id = R.id.buttonFondoPatternFree;
      Button buttonFondoPatternFree = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoPatternFree == null) {
        break missingId;
      }

      id = R.id.buttonFondoPatternMarked;
      Button buttonFondoPatternMarked = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoPatternMarked == null) {
        break missingId;
      }

      id = R.id.buttonPatterns;
      Button buttonPatterns = ViewBindings.findChildViewById(rootView, id);
      if (buttonPatterns == null) {
        break missingId;
      }

      id = R.id.clPatternCenter;
      ConstraintLayout clPatternCenter = ViewBindings.findChildViewById(rootView, id);
      if (clPatternCenter == null) {
        break missingId;
      }

      id = R.id.clPatternFree;
      ConstraintLayout clPatternFree = ViewBindings.findChildViewById(rootView, id);
      if (clPatternFree == null) {
        break missingId;
      }

      id = R.id.clPatternMarked;
      ConstraintLayout clPatternMarked = ViewBindings.findChildViewById(rootView, id);
      if (clPatternMarked == null) {
        break missingId;
      }

      id = R.id.llCenter;
      LinearLayout llCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.llHPanelPattern;
      LinearLayout llHPanelPattern = ViewBindings.findChildViewById(rootView, id);
      if (llHPanelPattern == null) {
        break missingId;
      }

      id = R.id.llPatternFree;
      LinearLayout llPatternFree = ViewBindings.findChildViewById(rootView, id);
      if (llPatternFree == null) {
        break missingId;
      }

      id = R.id.llPatternMarked;
      LinearLayout llPatternMarked = ViewBindings.findChildViewById(rootView, id);
      if (llPatternMarked == null) {
        break missingId;
      }

      id = R.id.llbotones;
      LinearLayout llbotones = ViewBindings.findChildViewById(rootView, id);
      if (llbotones == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for. If the root is not a LinearLayout, this
      // throws ClassCastException before the remaining ids are checked.
      LinearLayout llpatrones = (LinearLayout) rootView;

      id = R.id.switchusarpattern;
      SwitchMaterial switchusarpattern = ViewBindings.findChildViewById(rootView, id);
      if (switchusarpattern == null) {
        break missingId;
      }

      id = R.id.switchusarpatterncontador;
      SwitchMaterial switchusarpatterncontador = ViewBindings.findChildViewById(rootView, id);
      if (switchusarpatterncontador == null) {
        break missingId;
      }

      id = R.id.textViewDefecto;
      TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefecto == null) {
        break missingId;
      }

      id = R.id.textViewPatternCenter;
      TextView textViewPatternCenter = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternCenter == null) {
        break missingId;
      }

      id = R.id.textViewPatternCenterStatic;
      TextView textViewPatternCenterStatic = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternCenterStatic == null) {
        break missingId;
      }

      id = R.id.textViewPatternFree;
      TextView textViewPatternFree = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternFree == null) {
        break missingId;
      }

      id = R.id.textViewPatternFreeStatic;
      TextView textViewPatternFreeStatic = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternFreeStatic == null) {
        break missingId;
      }

      id = R.id.textViewPatternMarked;
      TextView textViewPatternMarked = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternMarked == null) {
        break missingId;
      }

      id = R.id.textViewPatternMarkedStatic;
      TextView textViewPatternMarkedStatic = ViewBindings.findChildViewById(rootView, id);
      if (textViewPatternMarkedStatic == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and llpatrones end up
      // referring to one object.
      return new SettingsPatronesBinding((LinearLayout) rootView, buttonFondoPanel,
          buttonFondoPatternCenter, buttonFondoPatternFree, buttonFondoPatternMarked, buttonPatterns,
          clPatternCenter, clPatternFree, clPatternMarked, llCenter, llHPanelPattern, llPatternFree,
          llPatternMarked, llbotones, llpatrones, switchusarpattern, switchusarpatterncontador,
          textViewDefecto, textViewPatternCenter, textViewPatternCenterStatic, textViewPatternFree,
          textViewPatternFreeStatic, textViewPatternMarked, textViewPatternMarkedStatic);
    }
    // Reached only through a break. Example: if buttonFondoPanel is found but
    // buttonFondoPatternCenter is not, id holds R.id.buttonFondoPatternCenter and getResourceName
    // turns it into the package:type/entry form used in the message. Views after the first missing
    // one are never checked, so the message names one id even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing with the resource name instead of returning null keeps the @NonNull contract of
    // bind and of both inflate overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
