/*
 * Looks up the close image and web view under a ConstraintLayout root and keeps them in final
 * fields for the screen's code.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * Holds views for the web content screen: its close button and web view.
 */
public final class ActivityWebContentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imageView;

  public final WebView webView;

  public ActivityWebContentBinding(final ConstraintLayout rootView,
      final ImageView imageView, final WebView webView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.webView = webView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Casting a root that is not a ConstraintLayout throws ClassCastException; findViewById returns
   * null for a missing id, and that result is stored without a check.
   */
  public static ActivityWebContentBinding bind(View rootView) {
    return new ActivityWebContentBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.webContentCloseButton), rootView.findViewById(R.id.webView));
  }
}
