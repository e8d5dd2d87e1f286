/*
 * A transparent frame layout that reports each touch to its listener, then hands the same event to
 * every other child of its parent, so the views beneath it still receive touches.
 */
package com.gardazo.fonts.tracking.overlay

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

class InvisibleOverlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    var activity: Activity? = null
    var touchListener: TouchListener? = null

    /**
     * Returns true whatever the listener says, so this view keeps the whole gesture while its
     * siblings get it by direct dispatch.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        touchListener?.onTouch(event)
        val vg = parent as? ViewGroup
        if (vg != null) {
            for (i in 0..vg.childCount) {
                val c = vg.getChildAt(i)
                if (c != this && c != null) {
                    // Dispatch to every sibling view
                    c.dispatchTouchEvent(event)
                }
            }
        }
        return true
    }

    interface TouchListener {
        fun onTouch(event: MotionEvent): Boolean
    }
}
