/*
 * Gives typed access to the 21 child views of the settings_panel_clasico layout plus its root.
 * inflate builds the views, optionally adds the root to a parent, and hands it to bind; bind looks
 * up every child by ID in one fixed order and calls the private constructor only when all are
 * found. The fields are final and public, so callers use the views directly, and the class keeps
 * no other state: calling bind again on the same root simply yields another object over the same
 * views.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Holds the views of R.layout.settings_panel_clasico, the colours of the classic board. bind()
 * throws NullPointerException naming the first missing id, so every field is non-null.
 */
public final class SettingsPanelClasicoBinding implements ViewBinding {
  /**
   * The same view bind was given, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The capitalised name matches R.id.LinearLayoutBingoEffectsClasico as looked up in bind, not
   * Java field style.
   */
  @NonNull
  public final LinearLayout LinearLayoutBingoEffectsClasico;

  /**
   * Each of the four Buttons only has to sit somewhere below the root with its ID; bind does not
   * check which container holds it.
   */
  @NonNull
  public final Button buttonFondoCantadoClasico;

  @NonNull
  public final Button buttonFondoNoCantadoClasico;

  @NonNull
  public final Button buttonPanelClasico;

  @NonNull
  public final Button buttonTextoCantadoClasico;

  /**
   * clCantadoClasico and clNoCantadoClasico, like clR1C and clbingo80 below, are typed as
   * ConstraintLayout, so the layout must declare them with that class.
   */
  @NonNull
  public final ConstraintLayout clCantadoClasico;

  @NonNull
  public final ConstraintLayout clNoCantadoClasico;

  @NonNull
  public final ConstraintLayout clR1C;

  @NonNull
  public final ConstraintLayout clbingo80;

  @NonNull
  public final ImageButton ibswapcantadoclasico;

  @NonNull
  public final LinearLayout llpanelesclasico;

  /**
   * R.id.switchAjude is also bound by SettingsPanelTodosBinding; each bind searches only below its
   * own root, so the two panels get separate switches when bound from separate roots.
   */
  @NonNull
  public final SwitchMaterial switchAjude;

  @NonNull
  public final SwitchMaterial switchEfectosBingoFondoClasico;

  @NonNull
  public final SwitchMaterial switchEfectosBingoTextoClasico;

  @NonNull
  public final SwitchMaterial switchEfectosVisualesFondoClasico;

  @NonNull
  public final SwitchMaterial switchEfectosVisualesTextoClasico;

  @NonNull
  public final SwitchMaterial switchNegritaCantadoClasico;

  @NonNull
  public final SwitchMaterial switchNegritaCantadoClasicoBingo80;

  @NonNull
  public final TextView textViewCantadoClasico;

  /**
   * textViewDefecto shares its ID with SettingsPanelTodosBinding in the same way as switchAjude.
   */
  @NonNull
  public final TextView textViewDefecto;

  @NonNull
  public final TextView textViewNoCantadoClasico;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private SettingsPanelClasicoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutBingoEffectsClasico,
      @NonNull Button buttonFondoCantadoClasico, @NonNull Button buttonFondoNoCantadoClasico,
      @NonNull Button buttonPanelClasico, @NonNull Button buttonTextoCantadoClasico,
      @NonNull ConstraintLayout clCantadoClasico, @NonNull ConstraintLayout clNoCantadoClasico,
      @NonNull ConstraintLayout clR1C, @NonNull ConstraintLayout clbingo80,
      @NonNull ImageButton ibswapcantadoclasico, @NonNull LinearLayout llpanelesclasico,
      @NonNull SwitchMaterial switchAjude, @NonNull SwitchMaterial switchEfectosBingoFondoClasico,
      @NonNull SwitchMaterial switchEfectosBingoTextoClasico,
      @NonNull SwitchMaterial switchEfectosVisualesFondoClasico,
      @NonNull SwitchMaterial switchEfectosVisualesTextoClasico,
      @NonNull SwitchMaterial switchNegritaCantadoClasico,
      @NonNull SwitchMaterial switchNegritaCantadoClasicoBingo80,
      @NonNull TextView textViewCantadoClasico, @NonNull TextView textViewDefecto,
      @NonNull TextView textViewNoCantadoClasico) {
    this.rootView = rootView;
    this.LinearLayoutBingoEffectsClasico = LinearLayoutBingoEffectsClasico;
    this.buttonFondoCantadoClasico = buttonFondoCantadoClasico;
    this.buttonFondoNoCantadoClasico = buttonFondoNoCantadoClasico;
    this.buttonPanelClasico = buttonPanelClasico;
    this.buttonTextoCantadoClasico = buttonTextoCantadoClasico;
    this.clCantadoClasico = clCantadoClasico;
    this.clNoCantadoClasico = clNoCantadoClasico;
    this.clR1C = clR1C;
    this.clbingo80 = clbingo80;
    this.ibswapcantadoclasico = ibswapcantadoclasico;
    this.llpanelesclasico = llpanelesclasico;
    this.switchAjude = switchAjude;
    this.switchEfectosBingoFondoClasico = switchEfectosBingoFondoClasico;
    this.switchEfectosBingoTextoClasico = switchEfectosBingoTextoClasico;
    this.switchEfectosVisualesFondoClasico = switchEfectosVisualesFondoClasico;
    this.switchEfectosVisualesTextoClasico = switchEfectosVisualesTextoClasico;
    this.switchNegritaCantadoClasico = switchNegritaCantadoClasico;
    this.switchNegritaCantadoClasicoBingo80 = switchNegritaCantadoClasicoBingo80;
    this.textViewCantadoClasico = textViewCantadoClasico;
    this.textViewDefecto = textViewDefecto;
    this.textViewNoCantadoClasico = textViewNoCantadoClasico;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_* attributes are not resolved against a container; the
   * three-argument form supplies one.
   */
  @NonNull
  public static SettingsPanelClasicoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPanelClasicoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root, not the parent it would
    // return when attaching; bind must receive the panel's own root.
    View root = inflater.inflate(R.layout.settings_panel_clasico, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent then throws NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    // Binding runs after the add, so if an ID is missing the exception leaves the view already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static SettingsPanelClasicoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A miss breaks out of this labelled block, past the return, to the throw below with id still
    // holding the ID that failed; the local String missingId later does not clash with the label,
    // since labels have their own namespace.
    missingId: {
      // Lookups follow constructor-parameter order, and only the first miss is reported: with both
      // buttonPanelClasico and clR1C absent, the message names buttonPanelClasico.
      id = R.id.LinearLayoutBingoEffectsClasico;
      // findChildViewById's generic result is cast by this assignment, so a view with the right ID
      // but another class throws ClassCastException instead of the missing-ID exception.
      LinearLayout LinearLayoutBingoEffectsClasico = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutBingoEffectsClasico == null) {
        break missingId;
      }

      id = R.id.buttonFondoCantadoClasico;
      Button buttonFondoCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoCantadoClasico == null) {
        break missingId;
      }

      id = R.id.buttonFondoNoCantadoClasico;
      Button buttonFondoNoCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoNoCantadoClasico == null) {
        break missingId;
      }

      id = R.id.buttonPanelClasico;
      Button buttonPanelClasico = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanelClasico == null) {
        break missingId;
      }

      id = R.id.buttonTextoCantadoClasico;
      Button buttonTextoCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoCantadoClasico == null) {
        break missingId;
      }

      id = R.id.clCantadoClasico;
      ConstraintLayout clCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (clCantadoClasico == null) {
        break missingId;
      }

      id = R.id.clNoCantadoClasico;
      ConstraintLayout clNoCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (clNoCantadoClasico == null) {
        break missingId;
      }

      id = R.id.clR1C;
      ConstraintLayout clR1C = ViewBindings.findChildViewById(rootView, id);
      if (clR1C == null) {
        break missingId;
      }

      id = R.id.clbingo80;
      ConstraintLayout clbingo80 = ViewBindings.findChildViewById(rootView, id);
      if (clbingo80 == null) {
        break missingId;
      }

      id = R.id.ibswapcantadoclasico;
      ImageButton ibswapcantadoclasico = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcantadoclasico == null) {
        break missingId;
      }

      id = R.id.llpanelesclasico;
      LinearLayout llpanelesclasico = ViewBindings.findChildViewById(rootView, id);
      if (llpanelesclasico == null) {
        break missingId;
      }

      id = R.id.switchAjude;
      SwitchMaterial switchAjude = ViewBindings.findChildViewById(rootView, id);
      if (switchAjude == null) {
        break missingId;
      }

      id = R.id.switchEfectosBingoFondoClasico;
      SwitchMaterial switchEfectosBingoFondoClasico = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosBingoFondoClasico == null) {
        break missingId;
      }

      id = R.id.switchEfectosBingoTextoClasico;
      SwitchMaterial switchEfectosBingoTextoClasico = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosBingoTextoClasico == null) {
        break missingId;
      }

      id = R.id.switchEfectosVisualesFondoClasico;
      SwitchMaterial switchEfectosVisualesFondoClasico = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosVisualesFondoClasico == null) {
        break missingId;
      }

      id = R.id.switchEfectosVisualesTextoClasico;
      SwitchMaterial switchEfectosVisualesTextoClasico = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosVisualesTextoClasico == null) {
        break missingId;
      }

      id = R.id.switchNegritaCantadoClasico;
      SwitchMaterial switchNegritaCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (switchNegritaCantadoClasico == null) {
        break missingId;
      }

      id = R.id.switchNegritaCantadoClasicoBingo80;
      SwitchMaterial switchNegritaCantadoClasicoBingo80 = ViewBindings.findChildViewById(rootView, id);
      if (switchNegritaCantadoClasicoBingo80 == null) {
        break missingId;
      }

      id = R.id.textViewCantadoClasico;
      TextView textViewCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (textViewCantadoClasico == null) {
        break missingId;
      }

      id = R.id.textViewDefecto;
      TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefecto == null) {
        break missingId;
      }

      id = R.id.textViewNoCantadoClasico;
      TextView textViewNoCantadoClasico = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoCantadoClasico == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed; the root is cast only now, so a root that is
      // not a LinearLayout fails with ClassCastException after every child was found.
      return new SettingsPanelClasicoBinding((LinearLayout) rootView,
          LinearLayoutBingoEffectsClasico, buttonFondoCantadoClasico, buttonFondoNoCantadoClasico,
          buttonPanelClasico, buttonTextoCantadoClasico, clCantadoClasico, clNoCantadoClasico, clR1C,
          clbingo80, ibswapcantadoclasico, llpanelesclasico, switchAjude,
          switchEfectosBingoFondoClasico, switchEfectosBingoTextoClasico,
          switchEfectosVisualesFondoClasico, switchEfectosVisualesTextoClasico,
          switchNegritaCantadoClasico, switchNegritaCantadoClasicoBingo80, textViewCantadoClasico,
          textViewDefecto, textViewNoCantadoClasico);
    }
    // Runs only after a break; getResourceName turns the int ID into package:type/entry text, e.g.
    // ending in id/clR1C, and throws Resources.NotFoundException itself for an ID the root's
    // resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
