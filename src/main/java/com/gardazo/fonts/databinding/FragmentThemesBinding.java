/*
 * Binds the themes screen, whose root is a BackButtonAwareLayout holding a close icon, a header
 * text and the themes list.
 */
package com.gardazo.fonts.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.gardazo.fonts.R;
import com.gardazo.fonts.themes.BackButtonAwareLayout;

public final class FragmentThemesBinding implements ViewBinding {
  /**
   * Typed as BackButtonAwareLayout rather than as a plain layout, so getRoot gives callers that
   * type without a cast.
   */
  public final BackButtonAwareLayout rootLayout;

  public final ImageView icClose;

  public final TextView themesHeader;

  public final RecyclerView themesRecyclerView;

  public FragmentThemesBinding(final BackButtonAwareLayout rootLayout,
      final ImageView icClose, final TextView themesHeader,
      final RecyclerView themesRecyclerView) {
    this.rootLayout = rootLayout;
    this.icClose = icClose;
    this.themesHeader = themesHeader;
    this.themesRecyclerView = themesRecyclerView;
  }

  @Override
  public BackButtonAwareLayout getRoot() {
    return rootLayout;
  }

  /**
   * The cast throws ClassCastException if the root is any other view type; each of the three
   * lookups may return null.
   */
  public static FragmentThemesBinding bind(View rootView) {
    return new FragmentThemesBinding((BackButtonAwareLayout) rootView,
        rootView.findViewById(R.id.icClose), rootView.findViewById(R.id.themesHeader),
        rootView.findViewById(R.id.themesRecyclerView));
  }
}
