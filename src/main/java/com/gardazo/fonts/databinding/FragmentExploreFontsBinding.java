/*
 * Collects the explore screen's views from one ConstraintLayout root, so fragment code reaches
 * them through fields instead of repeated lookups; bind is where the ids are resolved.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * Holds the font list, close icon, both fake door buttons and both title texts for the explore
 * screen.
 */
public final class FragmentExploreFontsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView fontsRecyclerView;

  public final ImageView icClose;

  public final TextView titleText;

  public final TextView subtitleText;

  public final Button installFontsButton;

  public final Button reorderFontsButton;

  /**
   * Arguments are stored by position; both TextViews and both Buttons share a type, so passing
   * them in the wrong order still compiles and mixes them up.
   */
  public FragmentExploreFontsBinding(final ConstraintLayout rootView,
      final RecyclerView fontsRecyclerView, final ImageView icClose, final TextView titleText,
      final TextView subtitleText, final Button installFontsButton,
      final Button reorderFontsButton) {
    this.rootView = rootView;
    this.fontsRecyclerView = fontsRecyclerView;
    this.icClose = icClose;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.installFontsButton = installFontsButton;
    this.reorderFontsButton = reorderFontsButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Six findViewById calls follow the constructor's parameter order; a missing id yields a null
   * field, and a root of another type fails the ConstraintLayout cast.
   */
  public static FragmentExploreFontsBinding bind(View rootView) {
    return new FragmentExploreFontsBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.fontsRecyclerView), rootView.findViewById(R.id.icClose),
        rootView.findViewById(R.id.titleText), rootView.findViewById(R.id.subtitleText),
        rootView.findViewById(R.id.installFontsButton),
        rootView.findViewById(R.id.reorderFontsButton));
  }
}
