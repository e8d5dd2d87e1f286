/*
 * Bundles one language row's root with its four child views so code filling the row reaches them
 * as fields. The constructor stores what it is given without lookups or null checks.
 */
package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of one row of the language list, language_selection_item.
 */
public final class LanguageSelectionItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView itemLanguageSelectionDeleteButton;

  public final TextView itemLanguageSelectionFlag;

  public final ImageView itemLanguageSelectionMoveHandle;

  public final TextView itemLanguageSelectionName;

  /**
   * Two arguments are ImageViews and two are TextViews, so swapping same-typed arguments still
   * compiles but binds the wrong views.
   */
  public LanguageSelectionItemBinding(final LinearLayout rootView,
      final ImageView itemLanguageSelectionDeleteButton, final TextView itemLanguageSelectionFlag,
      final ImageView itemLanguageSelectionMoveHandle, final TextView itemLanguageSelectionName) {
    this.rootView = rootView;
    this.itemLanguageSelectionDeleteButton = itemLanguageSelectionDeleteButton;
    this.itemLanguageSelectionFlag = itemLanguageSelectionFlag;
    this.itemLanguageSelectionMoveHandle = itemLanguageSelectionMoveHandle;
    this.itemLanguageSelectionName = itemLanguageSelectionName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
