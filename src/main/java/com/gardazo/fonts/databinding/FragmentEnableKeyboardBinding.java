package com.gardazo.fonts.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import x4.a_2;

/**
 * Views for the keyboard enabling screen, each assigned once by the constructor.
 */
public final class FragmentEnableKeyboardBinding implements a_2 {
  public final ConstraintLayout rootLayout;

  public final TextView descriptionText;

  public final Button enableButton;

  public final Button laterButton;

  /**
   * Stored as given, so a null argument becomes a null public field.
   */
  public FragmentEnableKeyboardBinding(final ConstraintLayout rootLayout,
      final TextView descriptionText, final Button enableButton,
      final Button laterButton) {
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.enableButton = enableButton;
    this.laterButton = laterButton;
  }
}
