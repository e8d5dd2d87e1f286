/*
 * Resolves the language selection screen's views once from a LinearLayout root into final fields,
 * so the screen's code uses fields rather than id lookups.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Holds the app bar, the language list, the title and the OK button of the language selection
 * screen.
 */
public final class FragmentLanguageSelectionBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final AppBarLayout appBar;

  public final RecyclerView languagesRecyclerView;

  public final TextView titleText;

  public final Button okButton;

  /**
   * Arguments are stored in the order given; nothing is checked, so null views are kept as they
   * are.
   */
  public FragmentLanguageSelectionBinding(final LinearLayout rootView, final AppBarLayout appBar,
      final RecyclerView languagesRecyclerView, final TextView titleText, final Button okButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.languagesRecyclerView = languagesRecyclerView;
    this.titleText = titleText;
    this.okButton = okButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Casts the root to LinearLayout, throwing ClassCastException for any other layout type, then
   * looks up four children by id; a missing one gives null.
   */
  public static FragmentLanguageSelectionBinding bind(View rootView) {
    return new FragmentLanguageSelectionBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.appBar), rootView.findViewById(R.id.languagesRecyclerView),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.okButton));
  }
}
