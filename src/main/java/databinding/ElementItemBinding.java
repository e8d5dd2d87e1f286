/*
 * Bundles a phrase cell's root with its text view. The constructor does no lookup or null check,
 * so the caller supplies both views from whichever layout it inflated.
 */
package databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One cell of the phrases panel, clipboard_element_item or clipboard_add_item_item: its text.
 */
public final class ElementItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView elementText;

  public ElementItemBinding(final ConstraintLayout rootView, final TextView elementText) {
    this.rootView = rootView;
    this.elementText = elementText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
