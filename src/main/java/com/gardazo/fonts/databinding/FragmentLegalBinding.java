/*
 * Binds the legal screen: two texts, an image close button and a continue button found under a
 * ConstraintLayout root and kept in final fields.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

public final class FragmentLegalBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView ToSPPTextView;

  public final TextView ToSPPTextViewMessage;

  public final ImageButton closeButton;

  public final Button continueButton;

  /**
   * ToSPPTextView and ToSPPTextViewMessage share a type, so their order here decides which text
   * each field holds.
   */
  public FragmentLegalBinding(final ConstraintLayout rootView, final TextView ToSPPTextView,
      final TextView ToSPPTextViewMessage, final ImageButton closeButton,
      final Button continueButton) {
    this.rootView = rootView;
    this.ToSPPTextView = ToSPPTextView;
    this.ToSPPTextViewMessage = ToSPPTextViewMessage;
    this.closeButton = closeButton;
    this.continueButton = continueButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast throws ClassCastException unless the root is a ConstraintLayout; each lookup
   * result is stored without a check and is null when an id is absent.
   */
  public static FragmentLegalBinding bind(View rootView) {
    return new FragmentLegalBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.ToSPPTextView), rootView.findViewById(R.id.ToSPPTextViewMessage),
        rootView.findViewById(R.id.closeButton), rootView.findViewById(R.id.continueButton));
  }
}
