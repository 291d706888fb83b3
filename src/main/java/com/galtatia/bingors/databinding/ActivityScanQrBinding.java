/*
 * Holds typed references to the eight required child views of the activity_scan_qr layout.
 * Instances are built only through bind, which inflate calls after creating the view tree. bind
 * looks each child up by ID in a fixed order and throws on the first one absent, so a returned
 * instance has no null fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class ActivityScanQrBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonCancelar;

  @NonNull
  public final Button buttonContinuar;

  @NonNull
  public final Button buttonScanQR;

  @NonNull
  public final LinearLayout llCartones;

  @NonNull
  public final RecyclerView rvPremios;

  @NonNull
  public final TextView textViewSiNoCorrecto;

  @NonNull
  public final TextView tvCartonesGanadores;

  @NonNull
  public final TextView tvCartonesStatic;

  /**
   * Private; it only stores the references that bind has already checked.
   */
  private ActivityScanQrBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonCancelar,
      @NonNull Button buttonContinuar, @NonNull Button buttonScanQR,
      @NonNull LinearLayout llCartones, @NonNull RecyclerView rvPremios,
      @NonNull TextView textViewSiNoCorrecto, @NonNull TextView tvCartonesGanadores,
      @NonNull TextView tvCartonesStatic) {
    this.rootView = rootView;
    this.buttonCancelar = buttonCancelar;
    this.buttonContinuar = buttonContinuar;
    this.buttonScanQR = buttonScanQR;
    this.llCartones = llCartones;
    this.rvPremios = rvPremios;
    this.textViewSiNoCorrecto = textViewSiNoCorrecto;
    this.tvCartonesGanadores = tvCartonesGanadores;
    this.tvCartonesStatic = tvCartonesStatic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; passing
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_scan_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanQrBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the ID of the current lookup, so after a break out of this block the message names
    // the first view not found. A view of the wrong type fails with ClassCastException instead.
    missingId: {
      id = R.id.buttonCancelar;
      Button buttonCancelar = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelar == null) {
        break missingId;
      }

      id = R.id.buttonContinuar;
      Button buttonContinuar = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinuar == null) {
        break missingId;
      }

      id = R.id.buttonScanQR;
      Button buttonScanQR = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanQR == null) {
        break missingId;
      }

      id = R.id.llCartones;
      LinearLayout llCartones = ViewBindings.findChildViewById(rootView, id);
      if (llCartones == null) {
        break missingId;
      }

      id = R.id.rvPremios;
      RecyclerView rvPremios = ViewBindings.findChildViewById(rootView, id);
      if (rvPremios == null) {
        break missingId;
      }

      id = R.id.textViewSiNoCorrecto;
      TextView textViewSiNoCorrecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewSiNoCorrecto == null) {
        break missingId;
      }

      id = R.id.tvCartonesGanadores;
      TextView tvCartonesGanadores = ViewBindings.findChildViewById(rootView, id);
      if (tvCartonesGanadores == null) {
        break missingId;
      }

      id = R.id.tvCartonesStatic;
      TextView tvCartonesStatic = ViewBindings.findChildViewById(rootView, id);
      if (tvCartonesStatic == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws.
      return new ActivityScanQrBinding((ConstraintLayout) rootView, buttonCancelar, buttonContinuar,
          buttonScanQR, llCartones, rvPremios, textViewSiNoCorrecto, tvCartonesGanadores,
          tvCartonesStatic);
    }
    // Converts the remembered ID into its resource name for the exception text; an ID those
    // resources do not know makes getResourceName throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
