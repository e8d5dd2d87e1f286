package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One tab of the text-art panel, text_art_category_item: the name and the bar under the selected tab.
 */
public final class TextArtCategoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView categoryName;

  public final View isSelectedView;

  public TextArtCategoryItemBinding(final ConstraintLayout rootView, final TextView categoryName, final View isSelectedView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.isSelectedView = isSelectedView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
