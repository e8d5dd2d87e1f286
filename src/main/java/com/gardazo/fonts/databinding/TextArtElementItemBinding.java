/*
 * Holds the root and text of one text-art cell so code filling the cell reads them as fields. The
 * constructor looks nothing up, and getRoot returns the stored root.
 */
package com.gardazo.fonts.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One cell of the text-art panel, text_art_element_item: its text.
 */
public final class TextArtElementItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView elementText;

  public TextArtElementItemBinding(final ConstraintLayout rootView, final TextView elementText) {
    this.rootView = rootView;
    this.elementText = elementText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
