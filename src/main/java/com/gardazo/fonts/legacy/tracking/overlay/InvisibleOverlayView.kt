/*
 * A transparent layout passes each touch to a registered listener first. It then hands the same
 * event to the other children of its parent, so the views beneath it still receive input.
 */
package com.gardazo.fonts.legacy.tracking.overlay

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

internal class InvisibleOverlayView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
  private var touchListener: TouchListener? = null

  var activity: Activity? = null

  interface TouchListener {
    fun onTouchEvent(event: MotionEvent)
  }

  override fun dispatchTouchEvent(event: MotionEvent): Boolean {
    touchListener?.onTouchEvent(event)
    // Forward the event to the sibling views below the overlay
    (parent as? ViewGroup)?.let { parent ->
      for (i in 0..parent.childCount) {
        val view = parent.getChildAt(i)
        if (view != this) {
          view?.dispatchTouchEvent(event)
        }
      }
    }
    // Claiming the event keeps the rest of the gesture stream coming to this view.
    return true
  }

  fun setTouchListener(listener: TouchListener) {
    this.touchListener = listener
  }
}
