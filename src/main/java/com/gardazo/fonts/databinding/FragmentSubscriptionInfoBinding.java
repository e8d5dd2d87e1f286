package com.gardazo.fonts.databinding;

import android.widget.Button;

import x4.a_2;

/**
 * Holds only the subscribe button.
 */
public final class FragmentSubscriptionInfoBinding implements a_2 {
  public final Button subscribeButton;

  public FragmentSubscriptionInfoBinding(final Button subscribeButton) {
    this.subscribeButton = subscribeButton;
  }
}
