package com.gardazo.fonts.databinding;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import x4.a_2;

/**
 * Holds the app bar, the language list and the title of the language selection screen.
 */
public final class FragmentLanguageSelectionBinding implements a_2 {
  public final AppBarLayout appBar;

  public final RecyclerView languageList;

  public final TextView titleText;

  /**
   * Fields are final and set once here, with no checks.
   */
  public FragmentLanguageSelectionBinding(final AppBarLayout appBar,
      final RecyclerView languageList, final TextView titleText) {
    this.appBar = appBar;
    this.languageList = languageList;
    this.titleText = titleText;
  }
}
