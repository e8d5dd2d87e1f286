/*
 * Wraps a theme category header whose whole layout is one TextView. inflate() and bind() both
 * yield the binding.
 */
package com.gardazo.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;

/**
 * A category header of the keyboard themes grid: the root is the title text itself.
 */
public final class KeyboardThemeCategoryItemBinding implements ViewBinding {
  private final TextView rootView;

  public KeyboardThemeCategoryItemBinding(final TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates with attach off and adds the view itself when asked, so the binding's root is always
   * the inflated TextView, never the parent. attachToParent true with a null parent fails at
   * addView.
   */
  public static KeyboardThemeCategoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_theme_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * No lookup by id: the root itself is cast, so the layout's top element must be a TextView.
   */
  public static KeyboardThemeCategoryItemBinding bind(View rootView) {
    return new KeyboardThemeCategoryItemBinding((TextView) rootView);
  }
}
