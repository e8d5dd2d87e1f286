package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.TextView;

import x4.a_2;

/**
 * Views for the age entry screen, each assigned once by the constructor and never reassigned.
 */
public final class FragmentAgeInsertionBinding implements a_2 {
  public final View rootView;

  public final TextView labelText;

  public final Button submitButton;

  public final DatePicker datePicker;

  /**
   * Arguments are stored as given, with no null checks.
   */
  public FragmentAgeInsertionBinding(final View rootView,
      final TextView labelText, final Button submitButton,
      final DatePicker datePicker) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.submitButton = submitButton;
    this.datePicker = datePicker;
  }
}
