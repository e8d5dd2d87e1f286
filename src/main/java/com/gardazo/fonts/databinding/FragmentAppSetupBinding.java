package com.gardazo.fonts.databinding;

import android.widget.Button;

import androidx.constraintlayout.widget.Group;

import x4.a_2;

/**
 * Holds two constraint groups and the continue button; all fields are final.
 */
public final class FragmentAppSetupBinding implements a_2 {
  public final Group firstGroup;

  public final Group secondGroup;

  public final Button continueButton;

  /**
   * Groups are stored in the same order as passed, first then second.
   */
  public FragmentAppSetupBinding(final Group firstGroup,
      final Group secondGroup, final Button continueButton) {
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.continueButton = continueButton;
  }
}
