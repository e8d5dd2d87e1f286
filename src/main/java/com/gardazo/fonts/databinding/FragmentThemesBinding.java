package com.gardazo.fonts.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gardazo.fonts.themes.BackButtonAwareLayout;

import x4.a_2;

/**
 * Views for the themes screen; the root is a BackButtonAwareLayout rather than a plain layout.
 */
public final class FragmentThemesBinding implements a_2 {
  public final BackButtonAwareLayout rootLayout;

  public final ImageView previewImage;

  public final TextView titleText;

  public final RecyclerView themesList;

  /**
   * Fields are assigned once here and never reassigned.
   */
  public FragmentThemesBinding(final BackButtonAwareLayout rootLayout,
      final ImageView previewImage, final TextView titleText,
      final RecyclerView themesList) {
    this.rootLayout = rootLayout;
    this.previewImage = previewImage;
    this.titleText = titleText;
    this.themesList = themesList;
  }
}
