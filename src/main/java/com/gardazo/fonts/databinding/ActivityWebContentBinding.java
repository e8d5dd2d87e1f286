package com.gardazo.fonts.databinding;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import x4.a_2;

/**
 * Holds views for the web content screen; the root layout passed in is not stored in any field.
 */
public final class ActivityWebContentBinding implements a_2 {
  public final ImageView imageView;

  /**
   * Set only by the constructor; nothing here checks it for null.
   */
  public final WebView webView;

  public ActivityWebContentBinding(final ConstraintLayout rootView,
      final ImageView imageView, final WebView webView) {
    this.imageView = imageView;
    this.webView = webView;
  }
}
