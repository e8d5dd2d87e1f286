package com.gardazo.fonts.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import x4.a_2;

/**
 * Holds the font list, icon and both title texts for the explore screen.
 */
public final class FragmentExploreFontsBinding implements a_2 {
  public final RecyclerView fontsList;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Each argument maps to the field of the same name, with no checks.
   */
  public FragmentExploreFontsBinding(final RecyclerView fontsList,
      final ImageView iconImage, final TextView titleText,
      final TextView subtitleText) {
    this.fontsList = fontsList;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
