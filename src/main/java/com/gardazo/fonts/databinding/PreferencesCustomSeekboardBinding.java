package com.gardazo.fonts.databinding;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Holds the seek bar and its value label of preferences_custom_seekboard; all fields are final.
 */
public final class PreferencesCustomSeekboardBinding {
  public final SeekBar seekbar;

  public final TextView seekbarTextView;

  public PreferencesCustomSeekboardBinding(final SeekBar seekbar, final TextView seekbarTextView) {
    this.seekbar = seekbar;
    this.seekbarTextView = seekbarTextView;
  }
}
