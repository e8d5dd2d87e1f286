package databinding;

import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A section header of the language list, language_selection_label; the root is the label itself.
 */
public final class LanguageSelectionLabelBinding implements ViewBinding {
  private final TextView rootView;

  public LanguageSelectionLabelBinding(final TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }
}
