/*
 * Gives typed, non-null access to the root ConstraintLayout and twelve child views of the
 * activity_descargacartonesrs layout, among them two Guideline objects and one plain View. An
 * instance can only be produced by bind. Callers can run bind on a view they already hold, or use
 * inflate, which inflates the layout and then binds its root. bind checks the children one by one
 * in declaration order and builds the object only when every lookup succeeds. A missing child
 * stops the search and raises NullPointerException naming that ID. getRoot returns the root that
 * bind received, cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class ActivityDescargacartonesrsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonURL;

  @NonNull
  public final Button buttonbingors;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline51v;

  @NonNull
  public final ImageView imageViewBadget;

  @NonNull
  public final ImageView imageViewCartonesRS;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView2Head;

  @NonNull
  public final TextView textViewBingoRS;

  @NonNull
  public final TextView textViewDonde;

  @NonNull
  public final TextView textViewPrint;

  /**
   * Typed as plain View, so the lookup for view1h accepts whatever view class sits under that ID.
   */
  @NonNull
  public final View view1h;

  /**
   * Private; bind calls it only after all twelve lookups have returned non-null views, which is
   * what keeps every public field non-null.
   */
  private ActivityDescargacartonesrsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonURL, @NonNull Button buttonbingors, @NonNull Guideline guideline2,
      @NonNull Guideline guideline51v, @NonNull ImageView imageViewBadget,
      @NonNull ImageView imageViewCartonesRS, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView2Head, @NonNull TextView textViewBingoRS,
      @NonNull TextView textViewDonde, @NonNull TextView textViewPrint, @NonNull View view1h) {
    this.rootView = rootView;
    this.buttonURL = buttonURL;
    this.buttonbingors = buttonbingors;
    this.guideline2 = guideline2;
    this.guideline51v = guideline51v;
    this.imageViewBadget = imageViewBadget;
    this.imageViewCartonesRS = imageViewCartonesRS;
    this.linearLayout2 = linearLayout2;
    this.textView2Head = textView2Head;
    this.textViewBingoRS = textViewBingoRS;
    this.textViewDonde = textViewDonde;
    this.textViewPrint = textViewPrint;
    this.view1h = view1h;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDescargacartonesrsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDescargacartonesrsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only shapes the root's layout params, and attaching is done
    // below by addView when requested.
    View root = inflater.inflate(R.layout.activity_descargacartonesrs, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDescargacartonesrsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // A break leaves id set to the lookup that failed, so the code after the block can name it;
    // the return inside is reached only when no break happened.
    missingId: {
      id = R.id.buttonURL;
      Button buttonURL = ViewBindings.findChildViewById(rootView, id);
      if (buttonURL == null) {
        break missingId;
      }

      id = R.id.buttonbingors;
      Button buttonbingors = ViewBindings.findChildViewById(rootView, id);
      if (buttonbingors == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Assigning to a Guideline casts the found view, so a view of another class under this ID
      // fails with ClassCastException instead of the missing-ID error.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.guideline51v;
      Guideline guideline51v = ViewBindings.findChildViewById(rootView, id);
      if (guideline51v == null) {
        break missingId;
      }

      id = R.id.imageViewBadget;
      ImageView imageViewBadget = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBadget == null) {
        break missingId;
      }

      id = R.id.imageViewCartonesRS;
      ImageView imageViewCartonesRS = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCartonesRS == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textView2Head;
      TextView textView2Head = ViewBindings.findChildViewById(rootView, id);
      if (textView2Head == null) {
        break missingId;
      }

      id = R.id.textViewBingoRS;
      TextView textViewBingoRS = ViewBindings.findChildViewById(rootView, id);
      if (textViewBingoRS == null) {
        break missingId;
      }

      id = R.id.textViewDonde;
      TextView textViewDonde = ViewBindings.findChildViewById(rootView, id);
      if (textViewDonde == null) {
        break missingId;
      }

      id = R.id.textViewPrint;
      TextView textViewPrint = ViewBindings.findChildViewById(rootView, id);
      if (textViewPrint == null) {
        break missingId;
      }

      id = R.id.view1h;
      View view1h = ViewBindings.findChildViewById(rootView, id);
      if (view1h == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when the layout root is not a ConstraintLayout.
      return new ActivityDescargacartonesrsBinding((ConstraintLayout) rootView, buttonURL,
          buttonbingors, guideline2, guideline51v, imageViewBadget, imageViewCartonesRS,
          linearLayout2, textView2Head, textViewBingoRS, textViewDonde, textViewPrint, view1h);
    }
    // The numeric ID is converted to its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
