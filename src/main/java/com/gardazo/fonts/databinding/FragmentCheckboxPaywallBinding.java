/*
 * Wraps the paywall layout's ConstraintLayout root and fourteen child views as fields. bind()
 * finds each child by id under the root and passes them to the constructor in parameter order.
 * getRoot() returns the root.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gardazo.fonts.R;

/**
 * Holds the views of fragment_checkbox_paywall that the checkbox paywall reads.
 */
public final class FragmentCheckboxPaywallBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot(); it is the same view that was passed to bind().
   */
  private final ConstraintLayout rootView;

  public final ImageView paywallDismissButton;

  public final ViewPager2 paywallCarousel;

  /**
   * Typed as plain View, so any widget type in the layout fits here, and callers get only View
   * methods without a cast of their own.
   */
  public final View paywallCheckboxContainerLayout;

  public final View paywallFreeTrialCheckboxBorder;

  public final CheckBox paywallFreeTrialCheckbox;

  public final TextView paywallFreeTrialTitle;

  public final TextView paywallFreeTrialSubtitle;

  public final TextView paywallFreeTrialDuration;

  public final TextView paywallPriceDescription;

  public final View paywallContinueButton;

  public final View paywallRestoreButton;

  public final View paywallTosButton;

  public final View paywallPpButton;

  public final View progressBarLayout;

  /**
   * Stores each reference as given and checks none of them, so a null argument stays null in its
   * field.
   */
  public FragmentCheckboxPaywallBinding(final ConstraintLayout rootView, final ImageView paywallDismissButton,
      final ViewPager2 paywallCarousel, final View paywallCheckboxContainerLayout,
      final View paywallFreeTrialCheckboxBorder, final CheckBox paywallFreeTrialCheckbox,
      final TextView paywallFreeTrialTitle, final TextView paywallFreeTrialSubtitle,
      final TextView paywallFreeTrialDuration, final TextView paywallPriceDescription,
      final View paywallContinueButton, final View paywallRestoreButton, final View paywallTosButton,
      final View paywallPpButton, final View progressBarLayout) {
    this.rootView = rootView;
    this.paywallDismissButton = paywallDismissButton;
    this.paywallCarousel = paywallCarousel;
    this.paywallCheckboxContainerLayout = paywallCheckboxContainerLayout;
    this.paywallFreeTrialCheckboxBorder = paywallFreeTrialCheckboxBorder;
    this.paywallFreeTrialCheckbox = paywallFreeTrialCheckbox;
    this.paywallFreeTrialTitle = paywallFreeTrialTitle;
    this.paywallFreeTrialSubtitle = paywallFreeTrialSubtitle;
    this.paywallFreeTrialDuration = paywallFreeTrialDuration;
    this.paywallPriceDescription = paywallPriceDescription;
    this.paywallContinueButton = paywallContinueButton;
    this.paywallRestoreButton = paywallRestoreButton;
    this.paywallTosButton = paywallTosButton;
    this.paywallPpButton = paywallPpButton;
    this.progressBarLayout = progressBarLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches rootView and its descendants. An id missing from the layout leaves its
   * field null instead of failing here. A root that is not a ConstraintLayout, or a view whose
   * type differs from its typed field (ImageView, ViewPager2, CheckBox, TextView), throws
   * ClassCastException.
   */
  public static FragmentCheckboxPaywallBinding bind(View rootView) {
    // Arguments follow the constructor's parameter order. A new view must go at the same position
    // in both lists, since swapping two adjacent View arguments still compiles.
    return new FragmentCheckboxPaywallBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.paywallDismissButton), rootView.findViewById(R.id.paywallCarousel),
        rootView.findViewById(R.id.paywallCheckboxContainerLayout),
        rootView.findViewById(R.id.paywallFreeTrialCheckboxBorder),
        rootView.findViewById(R.id.paywallFreeTrialCheckbox),
        rootView.findViewById(R.id.paywallFreeTrialTitle),
        rootView.findViewById(R.id.paywallFreeTrialSubtitle),
        rootView.findViewById(R.id.paywallFreeTrialDuration),
        rootView.findViewById(R.id.paywallPriceDescription),
        rootView.findViewById(R.id.paywallContinueButton),
        rootView.findViewById(R.id.paywallRestoreButton), rootView.findViewById(R.id.paywallTosButton),
        rootView.findViewById(R.id.paywallPpButton), rootView.findViewById(R.id.progressBarLayout));
  }
}
