/*
 * Binds a FrameLayout root and the ComposeView inside it for the feature flags screen.
 */
package com.gardazo.fonts.databinding;

import android.widget.FrameLayout;

import androidx.compose.ui.platform.ComposeView;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

public final class FragmentFeatureFlagsBinding implements ViewBinding {
  public final FrameLayout container;

  public final ComposeView composeView;

  public FragmentFeatureFlagsBinding(final FrameLayout container,
      final ComposeView composeView) {
    this.container = container;
    this.composeView = composeView;
  }

  @Override
  public FrameLayout getRoot() {
    return container;
  }

  /**
   * The root is cast to FrameLayout and the ComposeView is looked up by the composeView id; a
   * missing id leaves that field null.
   */
  public static FragmentFeatureFlagsBinding bind(View rootView) {
    return new FragmentFeatureFlagsBinding((FrameLayout) rootView,
        rootView.findViewById(R.id.composeView));
  }
}
