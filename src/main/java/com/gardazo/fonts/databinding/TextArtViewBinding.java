/*
 * Inflates the text-art panel into a host view group and keeps its five child views in final
 * fields, so panel code needs no further lookups. The constructor is private, so inflate is the
 * only way to build one. It attaches the layout first, then looks up each required view in a fixed
 * order and stops at the first missing one.
 */
package com.gardazo.fonts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.gardazo.fonts.R;

/**
 * The text-art panel, text_art_view (a merge layout): background, pages, category tabs, and the
 * buttons back to the letters and delete.
 */
public final class TextArtViewBinding implements ViewBinding {
  private final ViewGroup rootView;

  public final ImageView backgroundImage;

  public final ViewPager elementsPager;

  public final RecyclerView categoriesRecyclerView;

  public final TextView talleTorSwitchBack;

  public final ImageView talleTorBackspace;

  private TextArtViewBinding(ViewGroup rootView, ImageView backgroundImage, ViewPager elementsPager,
      RecyclerView categoriesRecyclerView, TextView talleTorSwitchBack, ImageView talleTorBackspace) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.elementsPager = elementsPager;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.talleTorSwitchBack = talleTorSwitchBack;
    this.talleTorBackspace = talleTorBackspace;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates text_art_view into [parent]. */
  public static TextArtViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing parent as root attaches the merged children straight into parent, which a merge
    // layout needs, so every lookup below searches parent.
    inflater.inflate(R.layout.text_art_view, parent);
    // id always holds the view being sought, so after a failed lookup it still names that view for
    // the error message.
    int id = R.id.background_image;
    ImageView backgroundImage = ViewBindings.findChildViewById(parent, id);
    if (backgroundImage != null) {
      id = R.id.elements_pager;
      ViewPager elementsPager = ViewBindings.findChildViewById(parent, id);
      if (elementsPager != null) {
        id = R.id.categories_recycler_view;
        RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(parent, id);
        if (categoriesRecyclerView != null) {
          id = R.id.talle_tor_switch_back;
          TextView talleTorSwitchBack = ViewBindings.findChildViewById(parent, id);
          if (talleTorSwitchBack != null) {
            id = R.id.talle_tor_backspace;
            ImageView talleTorBackspace = ViewBindings.findChildViewById(parent, id);
            if (talleTorBackspace != null) {
              // parent serves as the root because the merge layout adds no wrapping view of its
              // own.
              return new TextArtViewBinding(parent, backgroundImage, elementsPager,
                  categoriesRecyclerView, talleTorSwitchBack, talleTorBackspace);
            }
          }
        }
      }
    }
    // Reached on the first null lookup; later views are not searched. For example, a missing
    // elements_pager yields a message naming elements_pager.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
