/*
 * Wraps a ConstraintLayout root and the one button found under it, giving the screen typed access
 * without its own lookup.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * Holds only the manage subscriptions button.
 */
public final class FragmentSubscriptionInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final Button manageSubscriptionsButton;

  public FragmentSubscriptionInfoBinding(final ConstraintLayout rootView, final Button manageSubscriptionsButton) {
    this.rootView = rootView;
    this.manageSubscriptionsButton = manageSubscriptionsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A root that is not a ConstraintLayout fails the cast; a missing button id leaves the field
   * null.
   */
  public static FragmentSubscriptionInfoBinding bind(View rootView) {
    return new FragmentSubscriptionInfoBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.manageSubscriptionsButton));
  }
}
