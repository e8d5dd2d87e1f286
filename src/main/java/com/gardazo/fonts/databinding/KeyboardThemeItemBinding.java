/*
 * Wraps a theme card's CardView root and four child views. inflate() builds it from
 * keyboard_theme_item, and bind() finds the children by id under the card.
 */
package com.gardazo.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * A theme card of the keyboard themes grid: its picture, the selection overlay, the lock crown
 * and a sample key in the theme's colors.
 */
public final class KeyboardThemeItemBinding implements ViewBinding {
  private final CardView rootView;

  /**
   * Not looked up by id. The constructor assigns the root to both fields, so this is the card
   * itself.
   */
  public final CardView themeCard;

  public final ImageView previewImage;

  public final View selectionForeground;

  public final ImageView crownIcon;

  public final TextView keyPreview;

  /**
   * There is no themeCard parameter, since that field is derived from rootView.
   */
  public KeyboardThemeItemBinding(final CardView rootView, final ImageView previewImage,
      final View selectionForeground, final ImageView crownIcon, final TextView keyPreview) {
    this.rootView = rootView;
    this.themeCard = rootView;
    this.previewImage = previewImage;
    this.selectionForeground = selectionForeground;
    this.crownIcon = crownIcon;
    this.keyPreview = keyPreview;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach off and adds the card itself when asked, so the root is always the card,
   * never the parent. A true flag with a null parent fails at addView.
   */
  public static KeyboardThemeItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root other than CardView, or a child whose type differs from its field, throws
   * ClassCastException. A missing id leaves its field null.
   */
  public static KeyboardThemeItemBinding bind(View rootView) {
    return new KeyboardThemeItemBinding((CardView) rootView,
        rootView.findViewById(R.id.previewImage), rootView.findViewById(R.id.selectionForeground),
        rootView.findViewById(R.id.crownIcon), rootView.findViewById(R.id.keyPreview));
  }
}
