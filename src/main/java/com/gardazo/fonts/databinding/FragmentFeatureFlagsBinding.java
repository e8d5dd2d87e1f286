package com.gardazo.fonts.databinding;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import x4.a_2;

/**
 * Pairs a frame container with the compose view used on the feature flags screen.
 */
public final class FragmentFeatureFlagsBinding implements a_2 {
  public final FrameLayout container;

  public final ComposeView composeView;

  public FragmentFeatureFlagsBinding(final FrameLayout container,
      final ComposeView composeView) {
    this.container = container;
    this.composeView = composeView;
  }
}
