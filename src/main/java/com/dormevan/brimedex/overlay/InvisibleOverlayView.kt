/*
 * A full-screen FrameLayout that reports every touch to its listener first. It then replays the
 * same event to each sibling in its parent, so the views below it keep getting input.
 */
package com.dormevan.brimedex.overlay

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

@Suppress("RestrictedApi")
class InvisibleOverlayView(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs, 0) {

    var activity: Activity? = null
    private var touchListener: TouchListener? = null

    @Suppress("NestedBlockDepth")
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // With no listener set, the event is still replayed to the siblings.
        touchListener?.handleTouchEvent(event)

        // Forward the event to the sibling views so the overlay does not swallow touches.
        (parent as? ViewGroup)?.let {
            for (index in 0..it.childCount) {
                it.getChildAt(index)?.let { child ->
                    if (child != this) {
                        child.dispatchTouchEvent(event)
                    }
                }
            }
        }

        // Returning true claims the gesture from its down event, so the overlay keeps getting the
        // moves and the up that follow.
        return true
    }

    fun setTouchListener(listener: TouchListener) {
        touchListener = listener
    }

    interface TouchListener {
        fun handleTouchEvent(event: MotionEvent)
    }
}
