/*
 * Adds a full-screen invisible overlay to an activity's content while the bound lifecycle is
 * started, removes it when stopped, and watches multi-finger presses to open a hidden menu through
 * the touch manager. attach must run first: it stores the activity and lifecycle, detaches from
 * any earlier lifecycle, and registers this observer so the ON_START and ON_STOP handlers fire.
 * The overlay sends touches back through the listener interface. Enough fingers down starts a
 * delayed job stored on the touch manager, and a finger lifting cancels it.
 */
package com.gardazo.fonts.legacy.tracking.overlay

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.gardazo.fonts.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import brimedex.TouchManager

internal class BrimeDex(private val touchManager: TouchManager) : LifecycleObserver,
    InvisibleOverlayView.TouchListener {
  private var lifecycle: Lifecycle? = null

  private var activity: Activity? = null

  @Keep
  @OnLifecycleEvent(Lifecycle.Event.ON_START)
  private fun createOverlay() {
    activity?.let { activity ->
      val layoutParams = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
      )
      // Reuses an overlay already in the decor view so repeated starts don't stack copies;
      // otherwise inflates one and adds it on top of the existing content.
      val invisibleOverlay =
        activity.window.decorView.findViewById<InvisibleOverlayView>(R.id.legacy_secret_menu_invisible_overlay)
          ?: run {
            val newInvisibleOverlay = activity.layoutInflater.inflate(
              R.layout.legacy_secret_menu_invisible_overlay,
              null,
            )

            activity.addContentView(newInvisibleOverlay, layoutParams)

            newInvisibleOverlay as InvisibleOverlayView
          }

      // Rebinds the overlay to the current activity and listener on every start, including when it
      // was reused.
      invisibleOverlay.activity = activity
      invisibleOverlay.setTouchListener(this)
    }
  }

  @Keep
  @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
  private fun removeOverlay() {
    // Finds the overlay by id and detaches it from whichever parent it was added to.
    activity?.let { activity ->
      activity.window.decorView.findViewById<InvisibleOverlayView>(
        R.id.legacy_secret_menu_invisible_overlay
      )?.let { invisibleOverlay ->
        (invisibleOverlay.parent as? ViewGroup)?.removeView(invisibleOverlay)
      }
    }
  }

  override fun onTouchEvent(event: MotionEvent) {
    // shortGesture picks 2 fingers held for 1 second; otherwise 4 fingers held for 5 seconds.
    val requiredPointers = if (touchManager.shortGesture) 2 else 4
    // Triggers when the finger that brings the count to exactly the required number goes down,
    // e.g. the fourth ACTION_POINTER_DOWN with pointerCount 4.
    if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && event.pointerCount == requiredPointers) {
      val delayMillis = if (touchManager.shortGesture) 1000L else 5000L
      // Cancels any pending countdown so only one job runs at a time.
      touchManager.longPressJob?.cancel()
      touchManager.longPressJob = GlobalScope.launch(Dispatchers.Main) {
        // Open the secret menu once the fingers have been held down long enough
        delay(delayMillis)
        touchManager.openBrimeDex()
      }
    } else if (event.actionMasked == MotionEvent.ACTION_POINTER_UP || event.actionMasked == MotionEvent.ACTION_UP) {
      // Any finger lifting cancels the countdown, so the menu opens only if every finger stays
      // down for the full delay.
      touchManager.longPressJob?.cancel()
    }
  }

  fun attach(activity: Activity, lifecycle: Lifecycle) {
    // Remove old overlay if necessary
    this.lifecycle?.let {
      // Runs while activity still refers to the previous activity, so the old overlay is taken out
      // of the old window.
      removeOverlay()
      it.removeObserver(this)
    }

    this.activity = activity
    this.lifecycle = lifecycle
    touchManager.activity = activity
    lifecycle.addObserver(this)
  }
}
