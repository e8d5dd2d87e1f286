/*
 * Scrolls a horizontal strip just far enough to bring a given button into view with a margin,
 * either smoothly or at once.
 */
package app.keyboard;

import android.widget.HorizontalScrollView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 scrolls the keyboard's font strip to show a button. Kind 1, the messaging library's
 * notification-delegation task that shared this class, stands in NotificationDelegationRunnable.
 */
public final class ScrollToButtonRunnable implements Runnable {
  public final int kind;
  public final Object scrollView;
  public final boolean smooth;
  public final Object button;

  public ScrollToButtonRunnable(HorizontalScrollView scrollView, TextView button, boolean smooth) {
    this.kind = 0;
    this.scrollView = scrollView;
    this.button = button;
    this.smooth = smooth;
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        HorizontalScrollView scrollView = (HorizontalScrollView) this.scrollView;
        TextView button = (TextView) this.button;
        boolean smooth = this.smooth;
        Intrinsics.checkNotNullParameter(scrollView, "$scrollView");
        Intrinsics.checkNotNullParameter(button, "$button");
        // Does nothing once the strip is no longer attached to a window.
        if (scrollView.isAttachedToWindow()) {
          // Button starts left of the visible area: for example scrollX 500 and left 300 scroll to
          // 210, leaving 90 px before the button.
          if (scrollView.getScrollX() > button.getLeft()) {
            int toScroll = button.getLeft() - 90;
            if (smooth) {
              scrollView.smoothScrollTo(toScroll, 0);
            } else {
              scrollView.scrollTo(toScroll, 0);
            }
          } else if (scrollView.getScrollX() + scrollView.getWidth() < button.getRight()) {
            int toScroll = button.getRight() - scrollView.getWidth() + 120;
            if (smooth) {
              scrollView.smoothScrollTo(toScroll, 0);
            } else {
              scrollView.scrollTo(toScroll, 0);
            }
          }
        }
        break;
    }
  }
}
