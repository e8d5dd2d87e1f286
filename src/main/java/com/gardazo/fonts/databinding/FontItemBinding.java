package com.gardazo.fonts.databinding;

import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/**
 * One cell of the font list: the card and the font's name inside it.
 */
public final class FontItemBinding implements ViewBinding {
  public final CardView card;

  public final TextView displayName;

  public FontItemBinding(final CardView card, final TextView displayName) {
    this.card = card;
    this.displayName = displayName;
  }

  @Override
  public CardView getRoot() {
    return card;
  }
}
