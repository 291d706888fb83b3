/*
 * Gives typed access to the 24 child views of the settings_panel_todos layout plus its root, in
 * the same way as SettingsPanelClasicoBinding: inflate builds the views and passes the root to
 * bind, which checks each child ID in a fixed order and constructs the object only when none is
 * missing. Against the classic panel it adds buttonTextoTodosNoCantado, ibswapnocantadotodos and
 * switchTodosNumerosPanel, and has switchNegritaTodos where that one has
 * switchNegritaCantadoClasico. All fields are final and public and no other state is kept, so a
 * binding is just a fixed set of view references for its caller.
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
 * Holds the views of R.layout.settings_panel_todos, the colours of the all-numbers board. bind()
 * throws NullPointerException naming the first missing id, so every field is non-null.
 */
public final class SettingsPanelTodosBinding implements ViewBinding {
  /**
   * The same view bind received, returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Capitalised to match R.id.LinearLayoutBingoEffectsTodos exactly, as looked up in bind.
   */
  @NonNull
  public final LinearLayout LinearLayoutBingoEffectsTodos;

  /**
   * Five Buttons here, one more than the classic panel: buttonTextoTodosNoCantado has no classic
   * counterpart.
   */
  @NonNull
  public final Button buttonFondoTodosCantado;

  @NonNull
  public final Button buttonFondoTodosNoCantado;

  @NonNull
  public final Button buttonPanelTodos;

  @NonNull
  public final Button buttonTextoTodosCantado;

  @NonNull
  public final Button buttonTextoTodosNoCantado;

  /**
   * The four ConstraintLayouts must be declared with that class in the layout, otherwise the typed
   * assignment in bind fails.
   */
  @NonNull
  public final ConstraintLayout clBingo80Todos;

  @NonNull
  public final ConstraintLayout clCantadoTodos;

  @NonNull
  public final ConstraintLayout clNoCantadoTodos;

  @NonNull
  public final ConstraintLayout clR1T;

  /**
   * Both ImageButtons are only held here; nothing in this class ties them to the Buttons.
   */
  @NonNull
  public final ImageButton ibswapcantadotodos;

  @NonNull
  public final ImageButton ibswapnocantadotodos;

  @NonNull
  public final LinearLayout llpanelestodos;

  /**
   * Same ID as the switch in SettingsPanelClasicoBinding; bind searches only below the root it is
   * given, so each panel's root yields its own switch.
   */
  @NonNull
  public final SwitchMaterial switchAjude;

  @NonNull
  public final SwitchMaterial switchEfectosBingoFondoTodos;

  @NonNull
  public final SwitchMaterial switchEfectosBingoTextoTodos;

  @NonNull
  public final SwitchMaterial switchEfectosVisualesFondoTodos;

  @NonNull
  public final SwitchMaterial switchEfectosVisualesTextoTodos;

  @NonNull
  public final SwitchMaterial switchNegritaCantadoTodosBingo80;

  @NonNull
  public final SwitchMaterial switchNegritaTodos;

  /**
   * Present only in this panel, so code shared between the two panel bindings cannot reach it
   * through a common set of fields.
   */
  @NonNull
  public final SwitchMaterial switchTodosNumerosPanel;

  /**
   * textViewDefecto, too, shares its ID with the classic panel binding.
   */
  @NonNull
  public final TextView textViewDefecto;

  @NonNull
  public final TextView textViewTodosCantado;

  @NonNull
  public final TextView textViewTodosNoCantado;

  /**
   * Private: the only caller is bind, after every argument was found, so none is null.
   */
  private SettingsPanelTodosBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout LinearLayoutBingoEffectsTodos, @NonNull Button buttonFondoTodosCantado,
      @NonNull Button buttonFondoTodosNoCantado, @NonNull Button buttonPanelTodos,
      @NonNull Button buttonTextoTodosCantado, @NonNull Button buttonTextoTodosNoCantado,
      @NonNull ConstraintLayout clBingo80Todos, @NonNull ConstraintLayout clCantadoTodos,
      @NonNull ConstraintLayout clNoCantadoTodos, @NonNull ConstraintLayout clR1T,
      @NonNull ImageButton ibswapcantadotodos, @NonNull ImageButton ibswapnocantadotodos,
      @NonNull LinearLayout llpanelestodos, @NonNull SwitchMaterial switchAjude,
      @NonNull SwitchMaterial switchEfectosBingoFondoTodos,
      @NonNull SwitchMaterial switchEfectosBingoTextoTodos,
      @NonNull SwitchMaterial switchEfectosVisualesFondoTodos,
      @NonNull SwitchMaterial switchEfectosVisualesTextoTodos,
      @NonNull SwitchMaterial switchNegritaCantadoTodosBingo80,
      @NonNull SwitchMaterial switchNegritaTodos, @NonNull SwitchMaterial switchTodosNumerosPanel,
      @NonNull TextView textViewDefecto, @NonNull TextView textViewTodosCantado,
      @NonNull TextView textViewTodosNoCantado) {
    this.rootView = rootView;
    this.LinearLayoutBingoEffectsTodos = LinearLayoutBingoEffectsTodos;
    this.buttonFondoTodosCantado = buttonFondoTodosCantado;
    this.buttonFondoTodosNoCantado = buttonFondoTodosNoCantado;
    this.buttonPanelTodos = buttonPanelTodos;
    this.buttonTextoTodosCantado = buttonTextoTodosCantado;
    this.buttonTextoTodosNoCantado = buttonTextoTodosNoCantado;
    this.clBingo80Todos = clBingo80Todos;
    this.clCantadoTodos = clCantadoTodos;
    this.clNoCantadoTodos = clNoCantadoTodos;
    this.clR1T = clR1T;
    this.ibswapcantadotodos = ibswapcantadotodos;
    this.ibswapnocantadotodos = ibswapnocantadotodos;
    this.llpanelestodos = llpanelestodos;
    this.switchAjude = switchAjude;
    this.switchEfectosBingoFondoTodos = switchEfectosBingoFondoTodos;
    this.switchEfectosBingoTextoTodos = switchEfectosBingoTextoTodos;
    this.switchEfectosVisualesFondoTodos = switchEfectosVisualesFondoTodos;
    this.switchEfectosVisualesTextoTodos = switchEfectosVisualesTextoTodos;
    this.switchNegritaCantadoTodosBingo80 = switchNegritaCantadoTodosBingo80;
    this.switchNegritaTodos = switchNegritaTodos;
    this.switchTodosNumerosPanel = switchTodosNumerosPanel;
    this.textViewDefecto = textViewDefecto;
    this.textViewTodosCantado = textViewTodosCantado;
    this.textViewTodosNoCantado = textViewTodosNoCantado;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent, so the root's layout_* attributes stay unresolved; passing a parent to the
   * three-argument form keeps them.
   */
  @NonNull
  public static SettingsPanelTodosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsPanelTodosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the panel's root rather than the
    // parent; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.settings_panel_todos, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind here leaves root already added to parent.
    return bind(root);
  }

  @NonNull
  public static SettingsPanelTodosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each miss breaks out of the labelled block, skipping the return; id then still holds the
    // failed ID for the message after the block.
    missingId: {
      // Order matters only for reporting: with switchTodosNumerosPanel and textViewDefecto both
      // absent, the message names switchTodosNumerosPanel, which is checked first.
      id = R.id.LinearLayoutBingoEffectsTodos;
      // The generic lookup is cast by this assignment, so a view with this ID but of another class
      // throws ClassCastException rather than reaching the missing-ID path.
      LinearLayout LinearLayoutBingoEffectsTodos = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutBingoEffectsTodos == null) {
        break missingId;
      }

      id = R.id.buttonFondoTodosCantado;
      Button buttonFondoTodosCantado = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoTodosCantado == null) {
        break missingId;
      }

      id = R.id.buttonFondoTodosNoCantado;
      Button buttonFondoTodosNoCantado = ViewBindings.findChildViewById(rootView, id);
      if (buttonFondoTodosNoCantado == null) {
        break missingId;
      }

      id = R.id.buttonPanelTodos;
      Button buttonPanelTodos = ViewBindings.findChildViewById(rootView, id);
      if (buttonPanelTodos == null) {
        break missingId;
      }

      id = R.id.buttonTextoTodosCantado;
      Button buttonTextoTodosCantado = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoTodosCantado == null) {
        break missingId;
      }

      id = R.id.buttonTextoTodosNoCantado;
      Button buttonTextoTodosNoCantado = ViewBindings.findChildViewById(rootView, id);
      if (buttonTextoTodosNoCantado == null) {
        break missingId;
      }

      id = R.id.clBingo80Todos;
      ConstraintLayout clBingo80Todos = ViewBindings.findChildViewById(rootView, id);
      if (clBingo80Todos == null) {
        break missingId;
      }

      id = R.id.clCantadoTodos;
      ConstraintLayout clCantadoTodos = ViewBindings.findChildViewById(rootView, id);
      if (clCantadoTodos == null) {
        break missingId;
      }

      id = R.id.clNoCantadoTodos;
      ConstraintLayout clNoCantadoTodos = ViewBindings.findChildViewById(rootView, id);
      if (clNoCantadoTodos == null) {
        break missingId;
      }

      id = R.id.clR1T;
      ConstraintLayout clR1T = ViewBindings.findChildViewById(rootView, id);
      if (clR1T == null) {
        break missingId;
      }

      id = R.id.ibswapcantadotodos;
      ImageButton ibswapcantadotodos = ViewBindings.findChildViewById(rootView, id);
      if (ibswapcantadotodos == null) {
        break missingId;
      }

      id = R.id.ibswapnocantadotodos;
      ImageButton ibswapnocantadotodos = ViewBindings.findChildViewById(rootView, id);
      if (ibswapnocantadotodos == null) {
        break missingId;
      }

      id = R.id.llpanelestodos;
      LinearLayout llpanelestodos = ViewBindings.findChildViewById(rootView, id);
      if (llpanelestodos == null) {
        break missingId;
      }

      id = R.id.switchAjude;
      SwitchMaterial switchAjude = ViewBindings.findChildViewById(rootView, id);
      if (switchAjude == null) {
        break missingId;
      }

      id = R.id.switchEfectosBingoFondoTodos;
      SwitchMaterial switchEfectosBingoFondoTodos = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosBingoFondoTodos == null) {
        break missingId;
      }

      id = R.id.switchEfectosBingoTextoTodos;
      SwitchMaterial switchEfectosBingoTextoTodos = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosBingoTextoTodos == null) {
        break missingId;
      }

      id = R.id.switchEfectosVisualesFondoTodos;
      SwitchMaterial switchEfectosVisualesFondoTodos = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosVisualesFondoTodos == null) {
        break missingId;
      }

      id = R.id.switchEfectosVisualesTextoTodos;
      SwitchMaterial switchEfectosVisualesTextoTodos = ViewBindings.findChildViewById(rootView, id);
      if (switchEfectosVisualesTextoTodos == null) {
        break missingId;
      }

      id = R.id.switchNegritaCantadoTodosBingo80;
      SwitchMaterial switchNegritaCantadoTodosBingo80 = ViewBindings.findChildViewById(rootView, id);
      if (switchNegritaCantadoTodosBingo80 == null) {
        break missingId;
      }

      id = R.id.switchNegritaTodos;
      SwitchMaterial switchNegritaTodos = ViewBindings.findChildViewById(rootView, id);
      if (switchNegritaTodos == null) {
        break missingId;
      }

      // Checked after all other switches; a layout lacking only this view passes every earlier
      // lookup and fails here.
      id = R.id.switchTodosNumerosPanel;
      SwitchMaterial switchTodosNumerosPanel = ViewBindings.findChildViewById(rootView, id);
      if (switchTodosNumerosPanel == null) {
        break missingId;
      }

      id = R.id.textViewDefecto;
      TextView textViewDefecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewDefecto == null) {
        break missingId;
      }

      id = R.id.textViewTodosCantado;
      TextView textViewTodosCantado = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodosCantado == null) {
        break missingId;
      }

      id = R.id.textViewTodosNoCantado;
      TextView textViewTodosNoCantado = ViewBindings.findChildViewById(rootView, id);
      if (textViewTodosNoCantado == null) {
        break missingId;
      }

      // Reached after all 24 lookups succeed; rootView is cast only now, so a root that is not a
      // LinearLayout fails with ClassCastException after every child was found.
      return new SettingsPanelTodosBinding((LinearLayout) rootView, LinearLayoutBingoEffectsTodos,
          buttonFondoTodosCantado, buttonFondoTodosNoCantado, buttonPanelTodos,
          buttonTextoTodosCantado, buttonTextoTodosNoCantado, clBingo80Todos, clCantadoTodos,
          clNoCantadoTodos, clR1T, ibswapcantadotodos, ibswapnocantadotodos, llpanelestodos,
          switchAjude, switchEfectosBingoFondoTodos, switchEfectosBingoTextoTodos,
          switchEfectosVisualesFondoTodos, switchEfectosVisualesTextoTodos,
          switchNegritaCantadoTodosBingo80, switchNegritaTodos, switchTodosNumerosPanel,
          textViewDefecto, textViewTodosCantado, textViewTodosNoCantado);
    }
    // Reached only through a break; getResourceName yields package:type/entry text ending in,
    // e.g., id/clR1T, and throws Resources.NotFoundException for an ID the root's resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries only the name; no binding from this call is left for the caller to
    // use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
