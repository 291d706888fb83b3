/*
 * Binds the views of the R.layout.activity_settings layout to typed fields, so callers can use
 * them without repeated id lookups. Callers get an instance through either inflate overload, which
 * inflates the layout and passes its root to bind. They can also call bind directly on a view tree
 * that was inflated elsewhere. bind looks up every id in a fixed order and passes the results to
 * the private constructor, which stores them in final fields; after that the instance only exposes
 * them. A missing id stops construction with a NullPointerException, so a returned binding holds a
 * non-null reference in every field.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Implements ViewBinding, which here requires only getRoot; every other member is a field or a
 * factory. An instance never changes after construction: all fields are final and the private
 * constructor sets each of them once.
 */
public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Private root of the bound tree, reached through getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout whose root is another class fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields, constructor parameters, constructor assignments and the lookups in bind all follow the
   * ASCII order of the resource ids. Digits sort before letters and capitals before lower case, so
   * guideline50v2 precedes guidelinev25 and llColoresUltimosNumeros precedes llcontainer. A new
   * view belongs at the same sorted position in all four places.
   */
  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final Button buttonCrearLetras;

  @NonNull
  public final Button buttonCrearNumeros;

  @NonNull
  public final Button buttonCrearNumerosPares;

  @NonNull
  public final Button buttonCrearPlayStore;

  @NonNull
  public final Button buttonCrearTodo;

  @NonNull
  public final ConstraintLayout clBotonesOcultos;

  @NonNull
  public final ConstraintLayout clVocesGrabadas;

  @NonNull
  public final TextInputEditText etNombrevoz;

  /**
   * Guidelines are ConstraintLayout helper views. They are bound like any other child, so a
   * missing guideline makes bind fail just as a missing button would, whether or not any caller
   * reads the field.
   */
  @NonNull
  public final Guideline guideline35v;

  @NonNull
  public final Guideline guideline50v2;

  @NonNull
  public final Guideline guidelinev25;

  @NonNull
  public final Guideline guidelinev65;

  @NonNull
  public final Guideline guidelinev75;

  /**
   * Each public field points into the same tree as rootView, so it refers to a live view. The
   * field itself cannot be reassigned, but the view it references can still be changed by any
   * holder of the binding.
   */
  @NonNull
  public final ImageButton ibAddVoice;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout llColoresBola;

  @NonNull
  public final LinearLayout llColoresContador;

  @NonNull
  public final LinearLayout llColoresPanelClasico;

  @NonNull
  public final LinearLayout llColoresPanelTodos;

  @NonNull
  public final LinearLayout llColoresPatrones;

  @NonNull
  public final LinearLayout llColoresPorDefecto;

  @NonNull
  public final LinearLayout llColoresUltimosNumeros;

  @NonNull
  public final LinearLayout llcontainer;

  @NonNull
  public final RecyclerView rvVocesGrabadas;

  @NonNull
  public final ScrollView scrollviewOpciones;

  @NonNull
  public final ScrollView scrollviewShow;

  @NonNull
  public final SwitchMaterial switchUsarVozGrabada;

  @NonNull
  public final TextView textViewColoresBola;

  @NonNull
  public final TextView textViewColoresBola2;

  @NonNull
  public final TextView textViewColoresContador;

  @NonNull
  public final TextView textViewColoresContador2;

  @NonNull
  public final TextView textViewColoresPanelClasico;

  @NonNull
  public final TextView textViewColoresPanelClasico2;

  @NonNull
  public final TextView textViewColoresPanelTodosLosNumeros;

  @NonNull
  public final TextView textViewColoresPanelTodosLosNumeros2;

  @NonNull
  public final TextView textViewColoresPatrones;

  @NonNull
  public final TextView textViewColoresPatrones2;

  @NonNull
  public final TextView textViewColoresPorDefecto;

  @NonNull
  public final TextView textViewColoresPorDefecto2;

  @NonNull
  public final TextView textViewColoresUltimosNumeros;

  @NonNull
  public final TextView textViewColoresUltimosNumeros2;

  @NonNull
  public final TextView textViewExtraccion;

  @NonNull
  public final TextView textViewQR;

  @NonNull
  public final TextView textViewSonido;

  @NonNull
  public final TextView textViewSonidosAdicionales;

  @NonNull
  public final TextView textViewTipoJuego;

  @NonNull
  public final TextView textViewVoz;

  @NonNull
  public final TextView textViewVozGrabada;

  @NonNull
  public final TextInputLayout tilNombrevoz;

  @NonNull
  public final TextView tvAddVoice;

  @NonNull
  public final TextView tvCheckSpeed;

  /**
   * Declared as plain View, so the lookup for R.id.view3h2 accepts whatever view class sits at
   * that id. Every other field has a narrower type, and a different class under its id fails with
   * a ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final View view3h2;

  /**
   * Private, so bind is the only way to create an instance. Many parameters share a type, so
   * swapping two of them here or in the call from bind still compiles but binds views to the wrong
   * fields.
   */
  private ActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull Button buttonCrearLetras,
      @NonNull Button buttonCrearNumeros, @NonNull Button buttonCrearNumerosPares,
      @NonNull Button buttonCrearPlayStore, @NonNull Button buttonCrearTodo,
      @NonNull ConstraintLayout clBotonesOcultos, @NonNull ConstraintLayout clVocesGrabadas,
      @NonNull TextInputEditText etNombrevoz, @NonNull Guideline guideline35v,
      @NonNull Guideline guideline50v2, @NonNull Guideline guidelinev25,
      @NonNull Guideline guidelinev65, @NonNull Guideline guidelinev75,
      @NonNull ImageButton ibAddVoice, @NonNull ImageButton ibDelete, @NonNull ImageButton ibEdit,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout llColoresBola,
      @NonNull LinearLayout llColoresContador, @NonNull LinearLayout llColoresPanelClasico,
      @NonNull LinearLayout llColoresPanelTodos, @NonNull LinearLayout llColoresPatrones,
      @NonNull LinearLayout llColoresPorDefecto, @NonNull LinearLayout llColoresUltimosNumeros,
      @NonNull LinearLayout llcontainer, @NonNull RecyclerView rvVocesGrabadas,
      @NonNull ScrollView scrollviewOpciones, @NonNull ScrollView scrollviewShow,
      @NonNull SwitchMaterial switchUsarVozGrabada, @NonNull TextView textViewColoresBola,
      @NonNull TextView textViewColoresBola2, @NonNull TextView textViewColoresContador,
      @NonNull TextView textViewColoresContador2, @NonNull TextView textViewColoresPanelClasico,
      @NonNull TextView textViewColoresPanelClasico2,
      @NonNull TextView textViewColoresPanelTodosLosNumeros,
      @NonNull TextView textViewColoresPanelTodosLosNumeros2,
      @NonNull TextView textViewColoresPatrones, @NonNull TextView textViewColoresPatrones2,
      @NonNull TextView textViewColoresPorDefecto, @NonNull TextView textViewColoresPorDefecto2,
      @NonNull TextView textViewColoresUltimosNumeros,
      @NonNull TextView textViewColoresUltimosNumeros2, @NonNull TextView textViewExtraccion,
      @NonNull TextView textViewQR, @NonNull TextView textViewSonido,
      @NonNull TextView textViewSonidosAdicionales, @NonNull TextView textViewTipoJuego,
      @NonNull TextView textViewVoz, @NonNull TextView textViewVozGrabada,
      @NonNull TextInputLayout tilNombrevoz, @NonNull TextView tvAddVoice,
      @NonNull TextView tvCheckSpeed, @NonNull View view3h2) {
    // Plain assignments with no checks of their own. Non-null values are guaranteed only because
    // bind checks every lookup before it calls this constructor.
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.buttonCrearLetras = buttonCrearLetras;
    this.buttonCrearNumeros = buttonCrearNumeros;
    this.buttonCrearNumerosPares = buttonCrearNumerosPares;
    this.buttonCrearPlayStore = buttonCrearPlayStore;
    this.buttonCrearTodo = buttonCrearTodo;
    this.clBotonesOcultos = clBotonesOcultos;
    this.clVocesGrabadas = clVocesGrabadas;
    this.etNombrevoz = etNombrevoz;
    this.guideline35v = guideline35v;
    this.guideline50v2 = guideline50v2;
    this.guidelinev25 = guidelinev25;
    this.guidelinev65 = guidelinev65;
    this.guidelinev75 = guidelinev75;
    this.ibAddVoice = ibAddVoice;
    this.ibDelete = ibDelete;
    this.ibEdit = ibEdit;
    this.linearLayout3 = linearLayout3;
    this.llColoresBola = llColoresBola;
    this.llColoresContador = llColoresContador;
    this.llColoresPanelClasico = llColoresPanelClasico;
    this.llColoresPanelTodos = llColoresPanelTodos;
    this.llColoresPatrones = llColoresPatrones;
    this.llColoresPorDefecto = llColoresPorDefecto;
    this.llColoresUltimosNumeros = llColoresUltimosNumeros;
    this.llcontainer = llcontainer;
    this.rvVocesGrabadas = rvVocesGrabadas;
    this.scrollviewOpciones = scrollviewOpciones;
    this.scrollviewShow = scrollviewShow;
    this.switchUsarVozGrabada = switchUsarVozGrabada;
    this.textViewColoresBola = textViewColoresBola;
    this.textViewColoresBola2 = textViewColoresBola2;
    this.textViewColoresContador = textViewColoresContador;
    this.textViewColoresContador2 = textViewColoresContador2;
    this.textViewColoresPanelClasico = textViewColoresPanelClasico;
    this.textViewColoresPanelClasico2 = textViewColoresPanelClasico2;
    this.textViewColoresPanelTodosLosNumeros = textViewColoresPanelTodosLosNumeros;
    this.textViewColoresPanelTodosLosNumeros2 = textViewColoresPanelTodosLosNumeros2;
    this.textViewColoresPatrones = textViewColoresPatrones;
    this.textViewColoresPatrones2 = textViewColoresPatrones2;
    this.textViewColoresPorDefecto = textViewColoresPorDefecto;
    this.textViewColoresPorDefecto2 = textViewColoresPorDefecto2;
    this.textViewColoresUltimosNumeros = textViewColoresUltimosNumeros;
    this.textViewColoresUltimosNumeros2 = textViewColoresUltimosNumeros2;
    this.textViewExtraccion = textViewExtraccion;
    this.textViewQR = textViewQR;
    this.textViewSonido = textViewSonido;
    this.textViewSonidosAdicionales = textViewSonidosAdicionales;
    this.textViewTipoJuego = textViewTipoJuego;
    this.textViewVoz = textViewVoz;
    this.textViewVozGrabada = textViewVozGrabada;
    this.tilNombrevoz = tilNombrevoz;
    this.tvAddVoice = tvAddVoice;
    this.tvCheckSpeed = tvCheckSpeed;
    this.view3h2 = view3h2;
  }

  /**
   * Returns the exact root passed to bind. The covariant return type narrows it to
   * ConstraintLayout, so callers need no cast to use layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The root therefore gets no layout params from a
   * parent, and the caller must place it in a hierarchy, for example through setContentView.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is dereferenced for addView.
   * When attachToParent is false, parent may be null; it only shapes the layout params that
   * LayoutInflater builds for the root.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here stops LayoutInflater from attaching the view and makes it return the
    // layout's own root rather than parent. bind needs that root so it can cast it to
    // ConstraintLayout and search beneath it.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // Attaching by hand after inflation leaves the hierarchy as inflating with attach enabled
    // would, while this method can still hand the inflated root rather than the parent to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so a freshly inflated tree goes through the same
    // missing-view checks as a tree passed straight to bind.
    return bind(root);
  }

  /**
   * Accepts any view tree built from activity_settings. Each id is resolved with
   * ViewBindings.findChildViewById, whose generic result is cast to the declared local type at the
   * assignment. If the layout puts a different class under an id, the failure is a
   * ClassCastException at that assignment, not the missing-view exception.
   */
  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one missing ends in an exception naming its id.
    int id;
    // The labeled block turns each failed lookup into a jump past the return, straight to the
    // error code after the block. id is reassigned before every lookup, so when a break happens it
    // holds exactly the id whose lookup came back null.
    missingId: {
      // Lookups run in the fixed order shown. If adView_container and ibEdit are both missing,
      // only adView_container is reported: the block exits at the first null and never reaches the
      // later ids.
      id = R.id.adView_container;
      // findChildViewById returns null rather than throwing when nothing under rootView has the
      // id. That null is what triggers the break, so each check must stay directly after its
      // lookup.
      FrameLayout adViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.buttonCrearLetras;
      Button buttonCrearLetras = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrearLetras == null) {
        break missingId;
      }

      id = R.id.buttonCrearNumeros;
      Button buttonCrearNumeros = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrearNumeros == null) {
        break missingId;
      }

      id = R.id.buttonCrearNumerosPares;
      Button buttonCrearNumerosPares = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrearNumerosPares == null) {
        break missingId;
      }

      id = R.id.buttonCrearPlayStore;
      Button buttonCrearPlayStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrearPlayStore == null) {
        break missingId;
      }

      id = R.id.buttonCrearTodo;
      Button buttonCrearTodo = ViewBindings.findChildViewById(rootView, id);
      if (buttonCrearTodo == null) {
        break missingId;
      }

      // Nested containers such as clBotonesOcultos and clVocesGrabadas are bound as plain fields.
      // The views inside them are still found by searching from rootView, not from these
      // containers, so moving a view into or out of a container does not change its lookup.
      id = R.id.clBotonesOcultos;
      ConstraintLayout clBotonesOcultos = ViewBindings.findChildViewById(rootView, id);
      if (clBotonesOcultos == null) {
        break missingId;
      }

      id = R.id.clVocesGrabadas;
      ConstraintLayout clVocesGrabadas = ViewBindings.findChildViewById(rootView, id);
      if (clVocesGrabadas == null) {
        break missingId;
      }

      // Local and field names drop the underscores of their ids. The view looked up as
      // R.id.et_nombrevoz is stored as etNombrevoz, and adView_container likewise becomes
      // adViewContainer.
      id = R.id.et_nombrevoz;
      TextInputEditText etNombrevoz = ViewBindings.findChildViewById(rootView, id);
      if (etNombrevoz == null) {
        break missingId;
      }

      id = R.id.guideline35v;
      Guideline guideline35v = ViewBindings.findChildViewById(rootView, id);
      if (guideline35v == null) {
        break missingId;
      }

      id = R.id.guideline50v2;
      Guideline guideline50v2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline50v2 == null) {
        break missingId;
      }

      id = R.id.guidelinev25;
      Guideline guidelinev25 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev25 == null) {
        break missingId;
      }

      id = R.id.guidelinev65;
      Guideline guidelinev65 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev65 == null) {
        break missingId;
      }

      id = R.id.guidelinev75;
      Guideline guidelinev75 = ViewBindings.findChildViewById(rootView, id);
      if (guidelinev75 == null) {
        break missingId;
      }

      id = R.id.ibAddVoice;
      ImageButton ibAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (ibAddVoice == null) {
        break missingId;
      }

      id = R.id.ibDelete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ibEdit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.llColoresBola;
      LinearLayout llColoresBola = ViewBindings.findChildViewById(rootView, id);
      if (llColoresBola == null) {
        break missingId;
      }

      id = R.id.llColoresContador;
      LinearLayout llColoresContador = ViewBindings.findChildViewById(rootView, id);
      if (llColoresContador == null) {
        break missingId;
      }

      id = R.id.llColoresPanelClasico;
      LinearLayout llColoresPanelClasico = ViewBindings.findChildViewById(rootView, id);
      if (llColoresPanelClasico == null) {
        break missingId;
      }

      id = R.id.llColoresPanelTodos;
      LinearLayout llColoresPanelTodos = ViewBindings.findChildViewById(rootView, id);
      if (llColoresPanelTodos == null) {
        break missingId;
      }

      id = R.id.llColoresPatrones;
      LinearLayout llColoresPatrones = ViewBindings.findChildViewById(rootView, id);
      if (llColoresPatrones == null) {
        break missingId;
      }

      id = R.id.llColoresPorDefecto;
      LinearLayout llColoresPorDefecto = ViewBindings.findChildViewById(rootView, id);
      if (llColoresPorDefecto == null) {
        break missingId;
      }

      id = R.id.llColoresUltimosNumeros;
      LinearLayout llColoresUltimosNumeros = ViewBindings.findChildViewById(rootView, id);
      if (llColoresUltimosNumeros == null) {
        break missingId;
      }

      id = R.id.llcontainer;
      LinearLayout llcontainer = ViewBindings.findChildViewById(rootView, id);
      if (llcontainer == null) {
        break missingId;
      }

      id = R.id.rvVocesGrabadas;
      RecyclerView rvVocesGrabadas = ViewBindings.findChildViewById(rootView, id);
      if (rvVocesGrabadas == null) {
        break missingId;
      }

      id = R.id.scrollviewOpciones;
      ScrollView scrollviewOpciones = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewOpciones == null) {
        break missingId;
      }

      id = R.id.scrollviewShow;
      ScrollView scrollviewShow = ViewBindings.findChildViewById(rootView, id);
      if (scrollviewShow == null) {
        break missingId;
      }

      id = R.id.switchUsarVozGrabada;
      SwitchMaterial switchUsarVozGrabada = ViewBindings.findChildViewById(rootView, id);
      if (switchUsarVozGrabada == null) {
        break missingId;
      }

      id = R.id.textViewColoresBola;
      TextView textViewColoresBola = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresBola == null) {
        break missingId;
      }

      // An id ending in _2 names a view separate from the id without the suffix.
      // textViewColoresBola and textViewColoresBola_2 are two distinct required views, stored as
      // textViewColoresBola and textViewColoresBola2.
      id = R.id.textViewColoresBola_2;
      TextView textViewColoresBola2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresBola2 == null) {
        break missingId;
      }

      id = R.id.textViewColoresContador;
      TextView textViewColoresContador = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresContador == null) {
        break missingId;
      }

      id = R.id.textViewColoresContador_2;
      TextView textViewColoresContador2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresContador2 == null) {
        break missingId;
      }

      id = R.id.textViewColoresPanelClasico;
      TextView textViewColoresPanelClasico = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPanelClasico == null) {
        break missingId;
      }

      id = R.id.textViewColoresPanelClasico_2;
      TextView textViewColoresPanelClasico2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPanelClasico2 == null) {
        break missingId;
      }

      id = R.id.textViewColoresPanelTodosLosNumeros;
      TextView textViewColoresPanelTodosLosNumeros = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPanelTodosLosNumeros == null) {
        break missingId;
      }

      id = R.id.textViewColoresPanelTodosLosNumeros_2;
      TextView textViewColoresPanelTodosLosNumeros2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPanelTodosLosNumeros2 == null) {
        break missingId;
      }

      id = R.id.textViewColoresPatrones;
      TextView textViewColoresPatrones = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPatrones == null) {
        break missingId;
      }

      id = R.id.textViewColoresPatrones_2;
      TextView textViewColoresPatrones2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPatrones2 == null) {
        break missingId;
      }

      id = R.id.textViewColoresPorDefecto;
      TextView textViewColoresPorDefecto = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPorDefecto == null) {
        break missingId;
      }

      id = R.id.textViewColoresPorDefecto_2;
      TextView textViewColoresPorDefecto2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresPorDefecto2 == null) {
        break missingId;
      }

      id = R.id.textViewColoresUltimosNumeros;
      TextView textViewColoresUltimosNumeros = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresUltimosNumeros == null) {
        break missingId;
      }

      id = R.id.textViewColoresUltimosNumeros_2;
      TextView textViewColoresUltimosNumeros2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewColoresUltimosNumeros2 == null) {
        break missingId;
      }

      id = R.id.textViewExtraccion;
      TextView textViewExtraccion = ViewBindings.findChildViewById(rootView, id);
      if (textViewExtraccion == null) {
        break missingId;
      }

      id = R.id.textViewQR;
      TextView textViewQR = ViewBindings.findChildViewById(rootView, id);
      if (textViewQR == null) {
        break missingId;
      }

      id = R.id.textViewSonido;
      TextView textViewSonido = ViewBindings.findChildViewById(rootView, id);
      if (textViewSonido == null) {
        break missingId;
      }

      id = R.id.textViewSonidosAdicionales;
      TextView textViewSonidosAdicionales = ViewBindings.findChildViewById(rootView, id);
      if (textViewSonidosAdicionales == null) {
        break missingId;
      }

      id = R.id.textViewTipoJuego;
      TextView textViewTipoJuego = ViewBindings.findChildViewById(rootView, id);
      if (textViewTipoJuego == null) {
        break missingId;
      }

      id = R.id.textViewVoz;
      TextView textViewVoz = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoz == null) {
        break missingId;
      }

      id = R.id.textViewVozGrabada;
      TextView textViewVozGrabada = ViewBindings.findChildViewById(rootView, id);
      if (textViewVozGrabada == null) {
        break missingId;
      }

      // til_nombrevoz and et_nombrevoz are each looked up by id from rootView, not reached through
      // one another. Each must exist under its own id, and either one can be the first reported as
      // missing.
      id = R.id.til_nombrevoz;
      TextInputLayout tilNombrevoz = ViewBindings.findChildViewById(rootView, id);
      if (tilNombrevoz == null) {
        break missingId;
      }

      id = R.id.tvAddVoice;
      TextView tvAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (tvAddVoice == null) {
        break missingId;
      }

      id = R.id.tvCheckSpeed;
      TextView tvCheckSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSpeed == null) {
        break missingId;
      }

      // Last lookup in the chain. Reaching the return below means every earlier check passed, so
      // none of the constructor arguments can be null.
      id = R.id.view3h2;
      View view3h2 = ViewBindings.findChildViewById(rootView, id);
      if (view3h2 == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found. When an id is missing and the root
      // class is also wrong, the missing id is reported as a NullPointerException. When all ids
      // are present but the root is not a ConstraintLayout, this cast throws a ClassCastException
      // instead.
      return new ActivitySettingsBinding((ConstraintLayout) rootView, adViewContainer,
          buttonCrearLetras, buttonCrearNumeros, buttonCrearNumerosPares, buttonCrearPlayStore,
          buttonCrearTodo, clBotonesOcultos, clVocesGrabadas, etNombrevoz, guideline35v,
          guideline50v2, guidelinev25, guidelinev65, guidelinev75, ibAddVoice, ibDelete, ibEdit,
          linearLayout3, llColoresBola, llColoresContador, llColoresPanelClasico,
          llColoresPanelTodos, llColoresPatrones, llColoresPorDefecto, llColoresUltimosNumeros,
          llcontainer, rvVocesGrabadas, scrollviewOpciones, scrollviewShow, switchUsarVozGrabada,
          textViewColoresBola, textViewColoresBola2, textViewColoresContador,
          textViewColoresContador2, textViewColoresPanelClasico, textViewColoresPanelClasico2,
          textViewColoresPanelTodosLosNumeros, textViewColoresPanelTodosLosNumeros2,
          textViewColoresPatrones, textViewColoresPatrones2, textViewColoresPorDefecto,
          textViewColoresPorDefecto2, textViewColoresUltimosNumeros, textViewColoresUltimosNumeros2,
          textViewExtraccion, textViewQR, textViewSonido, textViewSonidosAdicionales,
          textViewTipoJuego, textViewVoz, textViewVozGrabada, tilNombrevoz, tvAddVoice,
          tvCheckSpeed, view3h2);
    }
    // `getResourceName` returns the "package:type/entry" form. For example, a missing `ibEdit`
    // yields "com.galtatia.bingors:id/ibEdit", which ends the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind or either inflate overload
    // never receive a partly bound instance and never need to check the result for null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
