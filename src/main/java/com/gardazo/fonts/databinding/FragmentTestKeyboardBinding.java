/*
 * Wraps fragment_test_keyboard's ConstraintLayout root and six child views, found by id in bind(),
 * as fields for the test keyboard screen.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * Views of fragment_test_keyboard. The root is outmostLayout, which has an id so a ConstraintSet
 * can attach the banner to it.
 */
public final class FragmentTestKeyboardBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final View exploreFontsButton;

  public final View infoMenu;

  /**
   * Refers to the very same object as rootView, because bind() passes the root for both.
   */
  public final ConstraintLayout outmostLayout;

  /**
   * The layout view with this id must be an EditText, or bind() throws ClassCastException when
   * passing it here.
   */
  public final EditText testKeyboardInput;

  public final TextView testKeyboardReadyLabel;

  public final View themesButton;

  public final View themesButtonArrow;

  public FragmentTestKeyboardBinding(final ConstraintLayout rootView, final View exploreFontsButton,
      final View infoMenu, final ConstraintLayout outmostLayout, final EditText testKeyboardInput,
      final TextView testKeyboardReadyLabel, final View themesButton, final View themesButtonArrow) {
    this.rootView = rootView;
    this.exploreFontsButton = exploreFontsButton;
    this.infoMenu = infoMenu;
    this.outmostLayout = outmostLayout;
    this.testKeyboardInput = testKeyboardInput;
    this.testKeyboardReadyLabel = testKeyboardReadyLabel;
    this.themesButton = themesButton;
    this.themesButtonArrow = themesButtonArrow;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentTestKeyboardBinding bind(View rootView) {
    // The root is cast once and used twice, for rootView and outmostLayout. It is never looked up
    // by id, so the layout's top element itself must be the ConstraintLayout, or the cast throws
    // ClassCastException.
    ConstraintLayout outmostLayout = (ConstraintLayout) rootView;
    return new FragmentTestKeyboardBinding(outmostLayout,
        rootView.findViewById(R.id.exploreFontsButton), rootView.findViewById(R.id.infoMenu),
        outmostLayout, rootView.findViewById(R.id.testKeyboardInput),
        rootView.findViewById(R.id.testKeyboardReadyLabel), rootView.findViewById(R.id.themesButton),
        rootView.findViewById(R.id.themesButtonArrow));
  }
}
