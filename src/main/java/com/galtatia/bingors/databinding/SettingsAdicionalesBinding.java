/*
 * Gives typed, direct references to the views of the settings_adicionales layout: ten
 * TextInputEditText fields, ten TextInputLayout fields and the LinearLayout root. Either inflate
 * overload builds the view tree and hands its root to bind, which finds every required child by id
 * and passes them all to the private constructor. bind can also be called on its own for a view
 * that was inflated elsewhere. An instance is created only after every lookup has succeeded, so
 * each public field is non-null for the object's whole life.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class SettingsAdicionalesBinding implements ViewBinding {
  /**
   * The top view of the inflated layout; the same object is also exposed publicly as
   * lladicionales.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText et2lineas;

  @NonNull
  public final TextInputEditText et3lineas;

  @NonNull
  public final TextInputEditText et4esquinas;

  @NonNull
  public final TextInputEditText etBingo;

  @NonNull
  public final TextInputEditText etCentro;

  @NonNull
  public final TextInputEditText etColumna;

  @NonNull
  public final TextInputEditText etContinuamos;

  @NonNull
  public final TextInputEditText etDiagonal;

  @NonNull
  public final TextInputEditText etEmpezamos;

  @NonNull
  public final TextInputEditText etLinea;

  /**
   * Not looked up by id: bind assigns it the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout lladicionales;

  @NonNull
  public final TextInputLayout til2lineas;

  @NonNull
  public final TextInputLayout til3lineas;

  @NonNull
  public final TextInputLayout til4esquinas;

  @NonNull
  public final TextInputLayout tilBingo;

  @NonNull
  public final TextInputLayout tilCentro;

  @NonNull
  public final TextInputLayout tilColumna;

  @NonNull
  public final TextInputLayout tilContinuamos;

  @NonNull
  public final TextInputLayout tilDiagonal;

  @NonNull
  public final TextInputLayout tilEmpezamos;

  @NonNull
  public final TextInputLayout tilLinea;

  /**
   * Only bind calls this, and only after all twenty lookups returned views, so none of the
   * arguments reaches here as null.
   */
  private SettingsAdicionalesBinding(@NonNull LinearLayout rootView, @NonNull TextInputEditText et2lineas,
      @NonNull TextInputEditText et3lineas, @NonNull TextInputEditText et4esquinas,
      @NonNull TextInputEditText etBingo, @NonNull TextInputEditText etCentro,
      @NonNull TextInputEditText etColumna, @NonNull TextInputEditText etContinuamos,
      @NonNull TextInputEditText etDiagonal, @NonNull TextInputEditText etEmpezamos,
      @NonNull TextInputEditText etLinea, @NonNull LinearLayout lladicionales,
      @NonNull TextInputLayout til2lineas, @NonNull TextInputLayout til3lineas,
      @NonNull TextInputLayout til4esquinas, @NonNull TextInputLayout tilBingo,
      @NonNull TextInputLayout tilCentro, @NonNull TextInputLayout tilColumna,
      @NonNull TextInputLayout tilContinuamos, @NonNull TextInputLayout tilDiagonal,
      @NonNull TextInputLayout tilEmpezamos, @NonNull TextInputLayout tilLinea) {
    this.rootView = rootView;
    this.et2lineas = et2lineas;
    this.et3lineas = et3lineas;
    this.et4esquinas = et4esquinas;
    this.etBingo = etBingo;
    this.etCentro = etCentro;
    this.etColumna = etColumna;
    this.etContinuamos = etContinuamos;
    this.etDiagonal = etDiagonal;
    this.etEmpezamos = etEmpezamos;
    this.etLinea = etLinea;
    this.lladicionales = lladicionales;
    this.til2lineas = til2lineas;
    this.til3lineas = til3lineas;
    this.til4esquinas = til4esquinas;
    this.tilBingo = tilBingo;
    this.tilCentro = tilCentro;
    this.tilColumna = tilColumna;
    this.tilContinuamos = tilContinuamos;
    this.tilDiagonal = tilDiagonal;
    this.tilEmpezamos = tilEmpezamos;
    this.tilLinea = tilLinea;
  }

  /**
   * Returns the concrete LinearLayout type, so callers can use the root's LinearLayout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater builds no layout params for the root from a parent, and the root
   * is attached to nothing; the caller must add getRoot() to a hierarchy or set it as content.
   */
  @NonNull
  public static SettingsAdicionalesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAdicionalesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root; with true it would
    // return parent, and bind would then search and cast the wrong view. Passing parent still lets
    // the inflater give the root layout params that match the parent's type.
    View root = inflater.inflate(R.layout.settings_adicionales, parent, false);
    // Adding the root here gives the same attachment as attachToRoot true would. On this branch
    // parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required id in a fixed order and stops at the first one not found among rootView's
   * descendants. The labeled block lets every failed check leave through one break to a single
   * throw. rootView must be a LinearLayout, since it is cast both for the root and for
   * lladicionales.
   */
  @NonNull
  public static SettingsAdicionalesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared before this block so that after a break it still holds the id that failed.
    // For example, if et_centro is absent, the four lookups before it pass and id is
    // R.id.et_centro when the throw runs.
    missingId: {
      id = R.id.et_2lineas;
      TextInputEditText et2lineas = ViewBindings.findChildViewById(rootView, id);
      if (et2lineas == null) {
        break missingId;
      }

      id = R.id.et_3lineas;
      TextInputEditText et3lineas = ViewBindings.findChildViewById(rootView, id);
      if (et3lineas == null) {
        break missingId;
      }

      id = R.id.et_4esquinas;
      TextInputEditText et4esquinas = ViewBindings.findChildViewById(rootView, id);
      if (et4esquinas == null) {
        break missingId;
      }

      id = R.id.et_bingo;
      TextInputEditText etBingo = ViewBindings.findChildViewById(rootView, id);
      if (etBingo == null) {
        break missingId;
      }

      id = R.id.et_centro;
      TextInputEditText etCentro = ViewBindings.findChildViewById(rootView, id);
      if (etCentro == null) {
        break missingId;
      }

      id = R.id.et_columna;
      TextInputEditText etColumna = ViewBindings.findChildViewById(rootView, id);
      if (etColumna == null) {
        break missingId;
      }

      id = R.id.et_continuamos;
      TextInputEditText etContinuamos = ViewBindings.findChildViewById(rootView, id);
      if (etContinuamos == null) {
        break missingId;
      }

      id = R.id.et_diagonal;
      TextInputEditText etDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (etDiagonal == null) {
        break missingId;
      }

      id = R.id.et_empezamos;
      TextInputEditText etEmpezamos = ViewBindings.findChildViewById(rootView, id);
      if (etEmpezamos == null) {
        break missingId;
      }

      id = R.id.et_linea;
      TextInputEditText etLinea = ViewBindings.findChildViewById(rootView, id);
      if (etLinea == null) {
        break missingId;
      }

      // This is the root itself, so there is no null check. A root that is not a LinearLayout
      // fails here with ClassCastException, but only after all ten edit-field lookups above have
      // passed; a missing edit field is reported first.
      LinearLayout lladicionales = (LinearLayout) rootView;

      id = R.id.til_2lineas;
      TextInputLayout til2lineas = ViewBindings.findChildViewById(rootView, id);
      if (til2lineas == null) {
        break missingId;
      }

      id = R.id.til_3lineas;
      TextInputLayout til3lineas = ViewBindings.findChildViewById(rootView, id);
      if (til3lineas == null) {
        break missingId;
      }

      id = R.id.til_4esquinas;
      TextInputLayout til4esquinas = ViewBindings.findChildViewById(rootView, id);
      if (til4esquinas == null) {
        break missingId;
      }

      id = R.id.til_bingo;
      TextInputLayout tilBingo = ViewBindings.findChildViewById(rootView, id);
      if (tilBingo == null) {
        break missingId;
      }

      id = R.id.til_centro;
      TextInputLayout tilCentro = ViewBindings.findChildViewById(rootView, id);
      if (tilCentro == null) {
        break missingId;
      }

      id = R.id.til_columna;
      TextInputLayout tilColumna = ViewBindings.findChildViewById(rootView, id);
      if (tilColumna == null) {
        break missingId;
      }

      id = R.id.til_continuamos;
      TextInputLayout tilContinuamos = ViewBindings.findChildViewById(rootView, id);
      if (tilContinuamos == null) {
        break missingId;
      }

      id = R.id.til_diagonal;
      TextInputLayout tilDiagonal = ViewBindings.findChildViewById(rootView, id);
      if (tilDiagonal == null) {
        break missingId;
      }

      id = R.id.til_empezamos;
      TextInputLayout tilEmpezamos = ViewBindings.findChildViewById(rootView, id);
      if (tilEmpezamos == null) {
        break missingId;
      }

      id = R.id.til_linea;
      TextInputLayout tilLinea = ViewBindings.findChildViewById(rootView, id);
      if (tilLinea == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null views, so a failed bind never
      // yields a partly filled binding.
      return new SettingsAdicionalesBinding((LinearLayout) rootView, et2lineas, et3lineas, et4esquinas, etBingo, etCentro, etColumna, etContinuamos, etDiagonal, etEmpezamos, etLinea, lladicionales, til2lineas, til3lineas, til4esquinas, tilBingo, tilCentro, tilColumna, tilContinuamos, tilDiagonal, tilEmpezamos, tilLinea);
    }
    // Reached only through a break. getResourceName gives the full name, such as
    // "com.galtatia.bingors:id/til_linea", so the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
