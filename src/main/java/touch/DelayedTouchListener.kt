/*
 * Repeats a press action while the view is held: on down it runs the action once and posts a
 * self-reposting runnable to the main looper. The action then runs every delayMillis until up or
 * cancel removes that runnable. The view's pressed state follows the touch.
 */
package touch

import android.annotation.SuppressLint
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View

/**
 * Runs [action] when the view is pressed and again every [delayMillis] while it stays pressed,
 * like a held delete key.
 */
class DelayedTouchListener(private val delayMillis: Long, private val action: () -> Unit) : View.OnTouchListener {

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Each run posts itself again, so only removeCallbacks ends the chain.
     */
    private val repeat = object : Runnable {
        override fun run() {
            action()
            handler.postDelayed(this, delayMillis)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                view.isPressed = true
                action()
                handler.postDelayed(repeat, delayMillis)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                view.isPressed = false
                handler.removeCallbacks(repeat)
            }
        }
        // Consuming every event, including the down, is what makes the later up or cancel reach
        // this listener and stop the repeat.
        return true
    }
}
