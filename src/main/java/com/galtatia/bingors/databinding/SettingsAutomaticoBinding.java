/*
 * Gives typed access to the views of the settings_automatico layout: two Buttons, an ImageButton,
 * a ProgressBar, two Sliders, three switches, six TextViews and six LinearLayouts. The inflate
 * overloads create the view tree and pass its root to bind, which resolves each required child by
 * id and calls the private constructor only when all are present. bind may also be used on a view
 * that was inflated elsewhere. Because construction happens only after every lookup succeeds, each
 * public field is non-null, and llsonidos refers to the same LinearLayout that getRoot returns.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.slider.Slider;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class SettingsAutomaticoBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind also stores this same object in llsonidos.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonColorProgressbar;

  @NonNull
  public final Button buttonColorProgressbarBkg;

  @NonNull
  public final ImageButton ibswapbarra;

  @NonNull
  public final LinearLayout linearLayoutBarra;

  /**
   * Found by id among the root's descendants, so it is a different view from the root, unlike
   * llsonidos.
   */
  @NonNull
  public final LinearLayout llautomatico;

  @NonNull
  public final LinearLayout llminmax;

  @NonNull
  public final LinearLayout llminmaxparar;

  @NonNull
  public final LinearLayout llparar;

  /**
   * Set from the root view in bind instead of being looked up, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout llsonidos;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final Slider sliderparar;

  @NonNull
  public final Slider slidersegundos;

  @NonNull
  public final SwitchMaterial switchAutomatic2;

  @NonNull
  public final SwitchMaterial switchShowSeconds;

  @NonNull
  public final SwitchMaterial switchparar;

  @NonNull
  public final TextView textViewDefecto;

  @NonNull
  public final TextView textViewSegundos;

  @NonNull
  public final TextView textViewmax;

  @NonNull
  public final TextView textViewmaxparar;

  @NonNull
  public final TextView textViewmin;

  @NonNull
  public final TextView textViewminparar;

  /**
   * Only bind calls this, after twenty successful lookups plus the root cast, so every argument is
   * non-null.
   */
  private SettingsAutomaticoBinding(@NonNull LinearLayout rootView, @NonNull Button buttonColorProgressbar,
      @NonNull Button buttonColorProgressbarBkg, @NonNull ImageButton ibswapbarra,
      @NonNull LinearLayout linearLayoutBarra, @NonNull LinearLayout llautomatico,
      @NonNull LinearLayout llminmax, @NonNull LinearLayout llminmaxparar,
      @NonNull LinearLayout llparar, @NonNull LinearLayout llsonidos,
      @NonNull ProgressBar progressBar2, @NonNull Slider sliderparar,
      @NonNull Slider slidersegundos, @NonNull SwitchMaterial switchAutomatic2,
      @NonNull SwitchMaterial switchShowSeconds, @NonNull SwitchMaterial switchparar,
      @NonNull TextView textViewDefecto, @NonNull TextView textViewSegundos,
      @NonNull TextView textViewmax, @NonNull TextView textViewmaxparar,
      @NonNull TextView textViewmin, @NonNull TextView textViewminparar) {
    this.rootView = rootView;
    this.buttonColorProgressbar = buttonColorProgressbar;
    this.buttonColorProgressbarBkg = buttonColorProgressbarBkg;
    this.ibswapbarra = ibswapbarra;
    this.linearLayoutBarra = linearLayoutBarra;
    this.llautomatico = llautomatico;
    this.llminmax = llminmax;
    this.llminmaxparar = llminmaxparar;
    this.llparar = llparar;
    this.llsonidos = llsonidos;
    this.progressBar2 = progressBar2;
    this.sliderparar = sliderparar;
    this.slidersegundos = slidersegundos;
    this.switchAutomatic2 = switchAutomatic2;
    this.switchShowSeconds = switchShowSeconds;
    this.switchparar = switchparar;
    this.textViewDefecto = textViewDefecto;
    this.textViewSegundos = textViewSegundos;
    this.textViewmax = textViewmax;
    this.textViewmaxparar = textViewmaxparar;
    this.textViewmin = textViewmin;
    this.textViewminparar = textViewminparar;
  }

  /**
   * Returns the concrete LinearLayout type, so callers need no cast to use it as one.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no parent-based layout params for the root and no attachment; the caller adds
   * getRoot() where it is needed.
   */
  @NonNull
  public static SettingsAutomaticoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsAutomaticoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with true it would
    // return parent, which bind would then search and cast. Passing parent still gives the root
    // layout params suited to the parent's type.
    View root = inflater.inflate(R.layout.settings_automatico, parent, false);
    // Attaching here has the same effect as attachToRoot true. A true attachToParent needs a
    // non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by id in a fixed order among rootView's descendants and leaves the
   * labeled block at the first one missing. rootView has to be a LinearLayout, because it is cast
   * both for llsonidos and for the root.
   */
  @NonNull
  public static SettingsAutomaticoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the block so it still holds the failing id after a break. If switchparar is
    // missing, the thirteen lookups before it succeed and id is R.id.switchparar when the throw
    // runs; a view missing earlier in the order is reported instead, since the search stops there.
    missingId: {
      id = R.id.buttonColorProgressbar;
      Button buttonColorProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorProgressbar == null) {
        break missingId;
      }

      id = R.id.buttonColorProgressbarBkg;
      Button buttonColorProgressbarBkg = ViewBindings.findChildViewById(rootView, id);
      if (buttonColorProgressbarBkg == null) {
        break missingId;
      }

      id = R.id.ibswapbarra;
      ImageButton ibswapbarra = ViewBindings.findChildViewById(rootView, id);
      if (ibswapbarra == null) {
        break missingId;
      }

      id = R.id.linearLayoutBarra;
      LinearLayout linearLayoutBarra = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBarra == null) {
        break missingId;
      }

      id = R.id.llautomatico;
      LinearLayout llautomatico = ViewBindings.findChildViewById(rootView, id);
      if (llautomatico == null) {
        break missingId;
      }

      id = R.id.llminmax;
      LinearLayout llminmax = ViewBindings.findChildViewById(rootView, id);
      if (llminmax == null) {
        break missingId;
      }

      id = R.id.llminmaxparar;
      LinearLayout llminmaxparar = ViewBindings.findChildViewById(rootView, id);
      if (llminmaxparar == null) {
        break missingId;
      }

      id = R.id.llparar;
      LinearLayout llparar = ViewBindings.findChildViewById(rootView, id);
      if (llparar == null) {
        break missingId;
      }

      // This is the root itself, with no null check. A root that is not a LinearLayout fails here
      // with ClassCastException, but only if the eight lookups above all succeeded; otherwise the
      // missing-view exception comes first.
      LinearLayout llsonidos = (LinearLayout) rootView;

      id = R.id.progressBar2;
      ProgressBar progressBar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressBar2 == null) {
        break missingId;
      }

      id = R.id.sliderparar;
      Slider sliderparar = ViewBindings.findChildViewById(rootView, id);
      if (sliderparar == null) {
        break missingId;
      }

      id = R.id.slidersegundos;
      Slider slidersegundos = ViewBindings.findChildViewById(rootView, id);
      if (slidersegundos == null) {
        break missingId;
      }

      id = R.id.switchAutomatic2;
      SwitchMaterial switchAutomatic2 = ViewBindings.findChildViewById(rootView, id);
      if (switchAutomatic2 == null) {
        break missingId;
      }

      id = R.id.switchShowSeconds;
      SwitchMaterial switchShowSeconds = ViewBindings.findChildViewById(rootView, id);
      if (switchShowSeconds == null) {
        break missingId;
      }

      id = R.id.switchparar;
      SwitchMaterial switchparar = ViewBindings.findChildViewById(rootView, id);
      if (switchparar == null) {
        break missingId;
      }

      id = R.id.textViewDefecto;
      TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefecto == null) {
        break missingId;
      }

      id = R.id.textViewSegundos;
      TextView textViewSegundos = ViewBindings.findChildViewById(rootView, id);
      if (textViewSegundos == null) {
        break missingId;
      }

      id = R.id.textViewmax;
      TextView textViewmax = ViewBindings.findChildViewById(rootView, id);
      if (textViewmax == null) {
        break missingId;
      }

      id = R.id.textViewmaxparar;
      TextView textViewmaxparar = ViewBindings.findChildViewById(rootView, id);
      if (textViewmaxparar == null) {
        break missingId;
      }

      id = R.id.textViewmin;
      TextView textViewmin = ViewBindings.findChildViewById(rootView, id);
      if (textViewmin == null) {
        break missingId;
      }

      id = R.id.textViewminparar;
      TextView textViewminparar = ViewBindings.findChildViewById(rootView, id);
      if (textViewminparar == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so no binding is ever built with a null
      // field.
      return new SettingsAutomaticoBinding((LinearLayout) rootView, buttonColorProgressbar,
          buttonColorProgressbarBkg, ibswapbarra, linearLayoutBarra, llautomatico, llminmax,
          llminmaxparar, llparar, llsonidos, progressBar2, sliderparar, slidersegundos,
          switchAutomatic2, switchShowSeconds, switchparar, textViewDefecto, textViewSegundos,
          textViewmax, textViewmaxparar, textViewmin, textViewminparar);
    }
    // The full resource name, such as "com.galtatia.bingors:id/switchparar", is more readable
    // in the exception than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
