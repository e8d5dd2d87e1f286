/*
 * Wraps the info menu sheet's LinearLayout root and its four buttons, which bind() finds by id, as
 * fields.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * Views of info_menu_bottom_sheet: the close button, the info button, which starts hidden, and the
 * terms and privacy buttons.
 */
public final class InfoMenuBottomSheetBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View closeButton;

  public final View infoButton;

  public final View termsButton;

  public final View privacyButton;

  public InfoMenuBottomSheetBinding(final LinearLayout rootView, final View closeButton,
      final View infoButton, final View termsButton, final View privacyButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.infoButton = infoButton;
    this.termsButton = termsButton;
    this.privacyButton = privacyButton;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The buttons are typed View, so only the root is cast. A root other than LinearLayout throws
   * ClassCastException, and an id absent under it leaves that field null.
   */
  public static InfoMenuBottomSheetBinding bind(View rootView) {
    return new InfoMenuBottomSheetBinding((LinearLayout) rootView,
        rootView.findViewById(R.id.closeButton), rootView.findViewById(R.id.infoButton),
        rootView.findViewById(R.id.termsButton), rootView.findViewById(R.id.privacyButton));
  }
}
