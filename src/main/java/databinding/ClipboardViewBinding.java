/*
 * Fills a host view group with the phrases panel and keeps its four child views in final fields
 * for the panel code. Only inflate can build one, because the constructor is private. It looks the
 * views up in order: background, tabs, pager, back button. Any absent view ends the build with an
 * exception.
 */
package databinding;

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
 * The phrases panel, clipboard_view (a merge layout): background, category tabs, the pages of
 * phrases and the button back to the keyboard.
 */
public final class ClipboardViewBinding implements ViewBinding {
  private final ViewGroup rootView;

  public final ImageView backgroundView;

  public final RecyclerView categoriesRecyclerView;

  public final ViewPager pager;

  public final TextView clipboardSwitchBack;

  private ClipboardViewBinding(ViewGroup rootView, ImageView backgroundView,
      RecyclerView categoriesRecyclerView, ViewPager pager, TextView clipboardSwitchBack) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.categoriesRecyclerView = categoriesRecyclerView;
    this.pager = pager;
    this.clipboardSwitchBack = clipboardSwitchBack;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /** Inflates clipboard_view into [parent]. */
  public static ClipboardViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // A merge layout has no root of its own, so its children are added directly to parent, and
    // parent is later stored as the binding's root.
    inflater.inflate(R.layout.clipboard_view, parent);
    // Reassigned before each lookup so that, on failure, id names exactly the view that was not
    // found.
    int id = R.id.background_view;
    ImageView backgroundView = ViewBindings.findChildViewById(parent, id);
    if (backgroundView != null) {
      id = R.id.categories_recycler_view;
      RecyclerView categoriesRecyclerView = ViewBindings.findChildViewById(parent, id);
      if (categoriesRecyclerView != null) {
        id = R.id.pager;
        ViewPager pager = ViewBindings.findChildViewById(parent, id);
        if (pager != null) {
          id = R.id.clipboard_switch_back;
          TextView clipboardSwitchBack = ViewBindings.findChildViewById(parent, id);
          if (clipboardSwitchBack != null) {
            // Reached only when all four lookups returned a view.
            return new ClipboardViewBinding(parent, backgroundView, categoriesRecyclerView, pager,
                clipboardSwitchBack);
          }
        }
      }
    }
    // For example, if pager is absent, id still equals R.id.pager and clipboard_switch_back is
    // never searched.
    String missingId = parent.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
