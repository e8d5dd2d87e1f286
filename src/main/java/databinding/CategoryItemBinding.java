package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One tab of the phrases panel, clipboard_category_item: the category's name and the bar under
 * the selected one.
 */
public final class CategoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView categoryName;

  public final View isSelectedView;

  public CategoryItemBinding(final ConstraintLayout rootView, final TextView categoryName,
      final View isSelectedView) {
    this.rootView = rootView;
    this.categoryName = categoryName;
    this.isSelectedView = isSelectedView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
