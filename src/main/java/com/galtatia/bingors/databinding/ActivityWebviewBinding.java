/*
 * Wraps the activity_webview layout so callers reach its WebView without their own lookups. Both
 * inflate overloads end in bind, which is also the only way to get an instance. A binding
 * therefore exists only after webviewCartones has been found under a ConstraintLayout root; any
 * other layout fails with an exception.
 */
package com.galtatia.bingors.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtatia.bingors.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView webviewCartones;

  /**
   * Private, so an instance can only come out of bind, after the child lookup has succeeded.
   */
  private ActivityWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView webviewCartones) {
    this.rootView = rootView;
    this.webviewCartones = webviewCartones;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no container builds layout params for the inflated root, so its XML
    // layout attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached; a non-null parent only supplies layout params here,
    // and attaching is done once, below.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.webviewCartones;
      WebView webviewCartones = ViewBindings.findChildViewById(rootView, id);
      if (webviewCartones == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebviewBinding((ConstraintLayout) rootView, webviewCartones);
    }
    // Yields e.g. "com.galtatia.bingors:id/webviewCartones" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
