/*
 * Window-insets listener for a ViewPager that first applies the insets to the pager, then
 * dispatches them to every child and returns the insets reduced to the smallest left, top, right
 * and bottom value found across the pager and its children.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import view.InsetsListener;
import view.WindowInsetsCompat;
import view.WindowInsetsHelper;

public final class PagerInsetsListener implements InsetsListener {

    public final ViewPager pager;

    public final Rect systemInsets;

    public PagerInsetsListener(ViewPager pager) {
        this.pager = pager;
        systemInsets = new Rect();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
        WindowInsetsCompat insets = WindowInsetsHelper.applyWindowInsets(v, originalInsets);

        // Already consumed insets are returned as they are, with no child dispatch.
        if (insets.isConsumed()) {
            // If the insets were already consumed, return it
            return insets;
        }

        // The Rect is reused on each call and fully reset here from the pager's insets, so no
        // value carries over from an earlier call.
        final Rect systemInsets = this.systemInsets;
        systemInsets.left = insets.left();
        systemInsets.top = insets.top();
        systemInsets.right = insets.right();
        systemInsets.bottom = insets.bottom();

        final int count = pager.getChildCount();
        for (int i = 0; i < count; i++) {
            final View child = pager.getChildAt(i);
            final WindowInsetsCompat childInsets =
                    WindowInsetsHelper.getChildInsets(child, insets);
            // Each side keeps the minimum; e.g. pager top 50 with children reporting 50 and 0
            // gives a returned top of 0.
            systemInsets.left = Math.min(childInsets.left(), systemInsets.left);
            systemInsets.top = Math.min(childInsets.top(), systemInsets.top);
            systemInsets.right = Math.min(childInsets.right(), systemInsets.right);
            systemInsets.bottom = Math.min(childInsets.bottom(), systemInsets.bottom);
        }

        return insets.withInsets(
                systemInsets.left,
                systemInsets.top,
                systemInsets.right,
                systemInsets.bottom);
    }

}
