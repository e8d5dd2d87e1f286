package com.gardazo.fonts.databinding;

import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import x4.a_2;

/**
 * Views for the legal screen, each assigned once by the constructor.
 */
public final class FragmentLegalBinding implements a_2 {
  public final TextView headingText;

  public final TextView bodyText;

  public final ImageButton closeButton;

  public final Button acceptButton;

  /**
   * Text and button arguments are stored as given, with no null checks.
   */
  public FragmentLegalBinding(final TextView headingText, final TextView bodyText,
      final ImageButton closeButton, final Button acceptButton) {
    this.headingText = headingText;
    this.bodyText = bodyText;
    this.closeButton = closeButton;
    this.acceptButton = acceptButton;
  }
}
