/*
 * Binds the views of the activity_pantalla_seleccion layout to typed, final fields, so callers
 * reach them without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which pass the new tree to bind, or calls bind directly on a view tree that
 * already exists. bind looks up each required child by resource id in a fixed order and stops at
 * the first one it cannot find, throwing with that id's resource name. Otherwise it builds the
 * holder through the private constructor, so every instance comes from bind with all fields
 * non-null.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class ActivityPantallaSeleccionBinding implements ViewBinding {
  /**
   * The exact view handed to bind, cast to ConstraintLayout. getRoot returns it, and it is the
   * ancestor every other field was found under.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LinearLayoutDensity;

  /**
   * Like every public view field here, this cannot be null on a built instance. bind checks each
   * lookup for null before it calls the constructor, and the fields are final, so they never
   * change afterwards.
   */
  @NonNull
  public final Button button30bolas;

  @NonNull
  public final Button button75bolas;

  @NonNull
  public final Button button80bolas;

  @NonNull
  public final Button button90bolas;

  @NonNull
  public final Button buttonCartonesRS;

  @NonNull
  public final Button buttonNoPremium;

  @NonNull
  public final Button buttonPremium;

  @NonNull
  public final Button buttonShared1;

  @NonNull
  public final ImageView imageViewBola30;

  @NonNull
  public final ImageView imageViewBola75;

  @NonNull
  public final ImageView imageViewBola80;

  @NonNull
  public final ImageView imageViewBola90;

  @NonNull
  public final ImageView imageViewbola26;

  @NonNull
  public final LinearLayout linearLayoutBingoRS;

  @NonNull
  public final LinearLayout linearLayoutTricks;

  @NonNull
  public final LinearLayout ll30bolas;

  @NonNull
  public final LinearLayout ll75bolas;

  @NonNull
  public final LinearLayout ll80bolas;

  @NonNull
  public final LinearLayout ll90bolas;

  @NonNull
  public final LinearLayout llmedidas;

  @NonNull
  public final TextView textViewBingoRS;

  @NonNull
  public final TextView textViewDensity1;

  @NonNull
  public final TextView textViewDensity2;

  @NonNull
  public final TextView textViewDensity3;

  @NonNull
  public final TextView textViewPremium;

  @NonNull
  public final TextView tvH;

  @NonNull
  public final TextView tvW;

  /**
   * Only bind calls this constructor. It copies each argument into its field without checks,
   * because bind has already rejected null lookups; a new caller would have to give the same
   * guarantee.
   */
  private ActivityPantallaSeleccionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LinearLayoutDensity, @NonNull Button button30bolas,
      @NonNull Button button75bolas, @NonNull Button button80bolas, @NonNull Button button90bolas,
      @NonNull Button buttonCartonesRS, @NonNull Button buttonNoPremium,
      @NonNull Button buttonPremium, @NonNull Button buttonShared1, @NonNull ImageView imageViewBola30,
      @NonNull ImageView imageViewBola75, @NonNull ImageView imageViewBola80,
      @NonNull ImageView imageViewBola90, @NonNull ImageView imageViewbola26,
      @NonNull LinearLayout linearLayoutBingoRS, @NonNull LinearLayout linearLayoutTricks,
      @NonNull LinearLayout ll30bolas, @NonNull LinearLayout ll75bolas,
      @NonNull LinearLayout ll80bolas, @NonNull LinearLayout ll90bolas,
      @NonNull LinearLayout llmedidas, @NonNull TextView textViewBingoRS,
      @NonNull TextView textViewDensity1, @NonNull TextView textViewDensity2,
      @NonNull TextView textViewDensity3, @NonNull TextView textViewPremium, @NonNull TextView tvH,
      @NonNull TextView tvW) {
    this.rootView = rootView;
    this.LinearLayoutDensity = LinearLayoutDensity;
    this.button30bolas = button30bolas;
    this.button75bolas = button75bolas;
    this.button80bolas = button80bolas;
    this.button90bolas = button90bolas;
    this.buttonCartonesRS = buttonCartonesRS;
    this.buttonNoPremium = buttonNoPremium;
    this.buttonPremium = buttonPremium;
    this.buttonShared1 = buttonShared1;
    this.imageViewBola30 = imageViewBola30;
    this.imageViewBola75 = imageViewBola75;
    this.imageViewBola80 = imageViewBola80;
    this.imageViewBola90 = imageViewBola90;
    this.imageViewbola26 = imageViewbola26;
    this.linearLayoutBingoRS = linearLayoutBingoRS;
    this.linearLayoutTricks = linearLayoutTricks;
    this.ll30bolas = ll30bolas;
    this.ll75bolas = ll75bolas;
    this.ll80bolas = ll80bolas;
    this.ll90bolas = ll90bolas;
    this.llmedidas = llmedidas;
    this.textViewBingoRS = textViewBingoRS;
    this.textViewDensity1 = textViewDensity1;
    this.textViewDensity2 = textViewDensity2;
    this.textViewDensity3 = textViewDensity3;
    this.textViewPremium = textViewPremium;
    this.tvH = tvH;
    this.tvW = tvW;
  }

  /**
   * Returns the same root object on every call, never a copy or a fresh lookup.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach. The caller must then place the returned root, for
   * example as an activity's content view.
   */
  @NonNull
  public static ActivityPantallaSeleccionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, or the addView call throws
   * a NullPointerException.
   */
  @NonNull
  public static ActivityPantallaSeleccionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false. The parent, when given, only
    // supplies layout params for the root, and adding is then done by hand so the root is added at
    // most once.
    View root = inflater.inflate(R.layout.activity_pantalla_seleccion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView. If a required view is missing, the exception is thrown
    // after the root has already been attached to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast where the holder is built throws a
   * ClassCastException. Each lookup searches below rootView, and the result is assigned to a typed
   * local. So a view whose id matches but whose class does not fit also fails with a
   * ClassCastException rather than being skipped.
   */
  @NonNull
  public static ActivityPantallaSeleccionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Labeled block used as an early exit. id is set before each lookup, so after any break it
    // still holds the id that failed. Example: if LinearLayoutDensity and button30bolas are found
    // but button75bolas is not, the break in that check leaves id equal to R.id.button75bolas.
    // Only that first missing id is reported, even if later ones are missing too.
    missingId: {
      id = R.id.LinearLayoutDensity;
      // Lookups run in a fixed order, so the order of these steps decides which missing view the
      // exception names.
      LinearLayout LinearLayoutDensity = ViewBindings.findChildViewById(rootView, id);
      if (LinearLayoutDensity == null) {
        break missingId;
      }

      id = R.id.button30bolas;
      Button button30bolas = ViewBindings.findChildViewById(rootView, id);
      if (button30bolas == null) {
        break missingId;
      }

      id = R.id.button75bolas;
      Button button75bolas = ViewBindings.findChildViewById(rootView, id);
      if (button75bolas == null) {
        break missingId;
      }

      id = R.id.button80bolas;
      Button button80bolas = ViewBindings.findChildViewById(rootView, id);
      if (button80bolas == null) {
        break missingId;
      }

      id = R.id.button90bolas;
      Button button90bolas = ViewBindings.findChildViewById(rootView, id);
      if (button90bolas == null) {
        break missingId;
      }

      id = R.id.buttonCartonesRS;
      Button buttonCartonesRS = ViewBindings.findChildViewById(rootView, id);
      if (buttonCartonesRS == null) {
        break missingId;
      }

      id = R.id.buttonNoPremium;
      Button buttonNoPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonNoPremium == null) {
        break missingId;
      }

      id = R.id.buttonPremium;
      Button buttonPremium = ViewBindings.findChildViewById(rootView, id);
      if (buttonPremium == null) {
        break missingId;
      }

      id = R.id.buttonShared1;
      Button buttonShared1 = ViewBindings.findChildViewById(rootView, id);
      if (buttonShared1 == null) {
        break missingId;
      }

      id = R.id.imageViewBola30;
      ImageView imageViewBola30 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBola30 == null) {
        break missingId;
      }

      id = R.id.imageViewBola75;
      ImageView imageViewBola75 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBola75 == null) {
        break missingId;
      }

      id = R.id.imageViewBola80;
      ImageView imageViewBola80 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBola80 == null) {
        break missingId;
      }

      id = R.id.imageViewBola90;
      ImageView imageViewBola90 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBola90 == null) {
        break missingId;
      }

      // Note the lower-case b in this id and field name; it differs from the four imageViewBola
      // ids above, so keep the spelling in sync with the layout.
      id = R.id.imageViewbola26;
      ImageView imageViewbola26 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbola26 == null) {
        break missingId;
      }

      id = R.id.linearLayoutBingoRS;
      LinearLayout linearLayoutBingoRS = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutBingoRS == null) {
        break missingId;
      }

      id = R.id.linearLayoutTricks;
      LinearLayout linearLayoutTricks = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutTricks == null) {
        break missingId;
      }

      id = R.id.ll30bolas;
      LinearLayout ll30bolas = ViewBindings.findChildViewById(rootView, id);
      if (ll30bolas == null) {
        break missingId;
      }

      id = R.id.ll75bolas;
      LinearLayout ll75bolas = ViewBindings.findChildViewById(rootView, id);
      if (ll75bolas == null) {
        break missingId;
      }

      id = R.id.ll80bolas;
      LinearLayout ll80bolas = ViewBindings.findChildViewById(rootView, id);
      if (ll80bolas == null) {
        break missingId;
      }

      id = R.id.ll90bolas;
      LinearLayout ll90bolas = ViewBindings.findChildViewById(rootView, id);
      if (ll90bolas == null) {
        break missingId;
      }

      // Ids from here on are checked only after every earlier view has been found.
      id = R.id.llmedidas;
      LinearLayout llmedidas = ViewBindings.findChildViewById(rootView, id);
      if (llmedidas == null) {
        break missingId;
      }

      id = R.id.textViewBingoRS;
      TextView textViewBingoRS = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingoRS == null) {
        break missingId;
      }

      id = R.id.textViewDensity1;
      TextView textViewDensity1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDensity1 == null) {
        break missingId;
      }

      id = R.id.textViewDensity2;
      TextView textViewDensity2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDensity2 == null) {
        break missingId;
      }

      id = R.id.textViewDensity3;
      TextView textViewDensity3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewDensity3 == null) {
        break missingId;
      }

      id = R.id.textViewPremium;
      TextView textViewPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewPremium == null) {
        break missingId;
      }

      id = R.id.tvH;
      TextView tvH = ViewBindings.findChildViewById(rootView, id);
      if (tvH == null) {
        break missingId;
      }

      // Last lookup. Once tvW passes, every local is non-null, so control reaches the constructor
      // call and never the throw below.
      id = R.id.tvW;
      TextView tvW = ViewBindings.findChildViewById(rootView, id);
      if (tvW == null) {
        break missingId;
      }

      // The return leaves the method from inside the block. Code after the block runs only when
      // some break fired.
      return new ActivityPantallaSeleccionBinding((ConstraintLayout) rootView,
          LinearLayoutDensity, button30bolas, button75bolas, button80bolas, button90bolas,
          buttonCartonesRS, buttonNoPremium, buttonPremium, buttonShared1, imageViewBola30,
          imageViewBola75, imageViewBola80, imageViewBola90, imageViewbola26, linearLayoutBingoRS,
          linearLayoutTricks, ll30bolas, ll75bolas, ll80bolas, ll90bolas, llmedidas, textViewBingoRS,
          textViewDensity1, textViewDensity2, textViewDensity3, textViewPremium, tvH, tvW);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, never as a null binding, so callers never get a
    // partly filled holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
