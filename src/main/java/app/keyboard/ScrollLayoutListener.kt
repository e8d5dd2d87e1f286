/*
 * Runs an action only once, on the scroll view's first global layout.
 */
package app.keyboard

import android.view.ViewTreeObserver
import android.widget.HorizontalScrollView

class ScrollLayoutListener(
    private val scrollView: HorizontalScrollView,
    private val action: Runnable
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // The listener unregisters itself first, so later layout passes do not run the action
        // again.
        scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)

        action.run()
    }
}
