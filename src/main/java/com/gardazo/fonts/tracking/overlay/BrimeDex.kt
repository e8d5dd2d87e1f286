/*
 * Places a full-screen InvisibleOverlayView over an attached activity while it is started, and
 * turns a multi-finger hold on it into a delayed onLongPress call on the TouchManager. attach must
 * run first: it records the activity and lifecycle and registers this object, so ON_START adds or
 * reuses the overlay and ON_STOP removes it. The overlay sends every touch to onTouch. onTouch
 * starts a timed job when the pointer count matches the requirement and cancels it when a finger
 * lifts. The pending job lives on the TouchManager, so a new gesture replaces the old one.
 */
package com.gardazo.fonts.tracking.overlay

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.gardazo.fonts.R
import app.fonts.common.brimedex.TouchManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BrimeDex(private val touchManager: TouchManager) : InvisibleOverlayView.TouchListener, LifecycleObserver {

    private var activity: Activity? = null
    private var lifecycle: Lifecycle? = null

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    @Keep
    private fun createOverlay() {
        // Before attach there is no activity, so nothing is added.
        val activity = activity ?: return

        val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        val decorView = activity.window.decorView
        val layout = decorView.findViewById<InvisibleOverlayView>(R.id.secret_menu_invisible_overlay)

        // Reuses an overlay already found in the decor view by id, so a repeated ON_START does not
        // stack a second one; otherwise it inflates one and adds it over the content, filling the
        // window.
        val invisibleOverlay = layout ?: activity.layoutInflater.inflate(R.layout.secret_menu_invisible_overlay, null)
                .also { activity.addContentView(it, layoutParams) } as InvisibleOverlayView

        invisibleOverlay.activity = activity
        invisibleOverlay.touchListener = this@BrimeDex
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    @Keep
    private fun removeOverlay() {
        activity?.let {
            val decorView = activity!!.window.decorView
            val layout = decorView.findViewById<InvisibleOverlayView>(R.id.secret_menu_invisible_overlay)
            val vg = layout?.parent
            if (vg is ViewGroup) vg.removeView(layout)
        }
    }

    override fun onTouch(event: MotionEvent): Boolean {
        val lengthMillis: Long

        // Debug needs 2 fingers held 1000 ms; otherwise 4 fingers held 5000 ms.
        val requirement = if (touchManager.isDebug) {
            lengthMillis = 1_000L
            2
        } else {
            lengthMillis = 5_000L
            4
        }

        when {
            // ACTION_POINTER_DOWN fires as each extra finger lands, so with a requirement of 4 the
            // timer starts when the fourth finger arrives; any earlier job is cancelled first so
            // only one timer runs.
            event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_DOWN -> {
                val touchCount = event.pointerCount
                if (touchCount == requirement) {
                    touchManager.longPressJob?.cancel()
                    touchManager.longPressJob = GlobalScope.launch(Dispatchers.Main) {
                        delay(lengthMillis)
                        touchManager.onLongPress()
                    }
                }
            }
            // Lifting any finger cancels the job, so all fingers must stay down for the whole
            // delay.
            event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_POINTER_UP ||
                    event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_UP -> {
                touchManager.longPressJob?.cancel()
            }
            else -> Unit
        }

        return true
    }

    fun attach(activity: Activity, lifecycle: Lifecycle) {

        // Re-attaching removes the overlay from the previous activity and stops observing its
        // lifecycle first.
        this.lifecycle?.let { lc ->
            removeOverlay()

            lc.removeObserver(this@BrimeDex)
        }

        this.activity = activity
        this.lifecycle = lifecycle
        touchManager.activity = activity

        lifecycle.addObserver(this@BrimeDex)
    }
}
