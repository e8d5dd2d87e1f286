package view.animation

import android.annotation.SuppressLint
import android.os.Handler
import android.view.MotionEvent
import android.view.View

/**
 * [android.view.View.OnTouchListener] that runs the action
 * when a touch is held for a specific duration.
 */
class LongPressTouchListener(private val action: () -> Unit) : View.OnTouchListener {

  /** Five seconds. */
  private val delayMillis = 5_000L

  /**
   * The no-argument Handler needs a Looper on the constructing thread.
   */
  private val handler = Handler()

  @SuppressLint("ClickableViewAccessibility")
  override fun onTouch(view: View?, event: MotionEvent?): Boolean {
    when (event?.action) {
      MotionEvent.ACTION_DOWN -> {
        // Each ACTION_DOWN posts another delayed action; ACTION_UP or ACTION_CANCEL within 5 s clears them all.
        handler.postDelayed({ action() }, delayMillis)
      }

      MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
        handler.removeCallbacksAndMessages(null)
      }
    }
    // Consuming every event keeps later events of the gesture, including ACTION_UP, coming here.
    return true
  }
}
