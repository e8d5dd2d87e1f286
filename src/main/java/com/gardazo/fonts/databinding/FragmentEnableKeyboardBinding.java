/*
 * Binds the enable-keyboard screen: a ConstraintLayout root holding a description text, two
 * buttons and a checkmark image, each looked up once and kept in a public final field.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

public final class FragmentEnableKeyboardBinding implements ViewBinding {
  /**
   * Public, so callers can reach the root either through this field or through getRoot.
   */
  public final ConstraintLayout rootLayout;

  public final TextView descriptionText;

  public final Button enableFontsButton;

  public final Button switchToFontsButton;

  public final ImageView checkmark;

  public FragmentEnableKeyboardBinding(final ConstraintLayout rootLayout,
      final TextView descriptionText, final Button enableFontsButton,
      final Button switchToFontsButton, final ImageView checkmark) {
    this.rootLayout = rootLayout;
    this.descriptionText = descriptionText;
    this.enableFontsButton = enableFontsButton;
    this.switchToFontsButton = switchToFontsButton;
    this.checkmark = checkmark;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * The root must be a ConstraintLayout or the cast throws ClassCastException; arguments follow
   * the constructor's order, so swapping the two button ids would silently swap the buttons.
   */
  public static FragmentEnableKeyboardBinding bind(View rootView) {
    return new FragmentEnableKeyboardBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.descriptionText), rootView.findViewById(R.id.enableFontsButton),
        rootView.findViewById(R.id.switchToFontsButton), rootView.findViewById(R.id.checkmark));
  }
}
