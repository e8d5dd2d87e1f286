/*
 * Puts an invisible full-screen overlay over an activity's content and passes each touch it
 * reports on to the delegate TouchListener. attach shows the overlay at once if the activity has
 * already started. It also registers an ActivityLifecycleObserver that shows the overlay again on
 * each start and takes it off its parent on destroy. showOverlay looks the overlay up by id before
 * inflating one, so repeated starts reuse one view instead of stacking new ones.
 */
package com.dormevan.brimedex.overlay

import android.app.Activity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import com.gardazo.fonts.R
import brimedex.TouchListener

class BrimeDexActivityTouchListener(
    private val delegate: TouchListener,
) : InvisibleOverlayView.TouchListener {

    fun attach(activity: ComponentActivity) {
        // An observer added after the start event still needs the overlay, so it is shown here
        // right away.
        if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            showOverlay(activity)
        }
        activity.lifecycle.addObserver(
            ActivityLifecycleObserver(
                onStartCallback = {
                    showOverlay(activity)
                },
                onDestroyCallback = {
                    activity.window.decorView.findViewById<InvisibleOverlayView>(R.id.secret_menu_invisible_overlay)
                        ?.let {
                            (it.parent as? ViewGroup)?.removeView(it)
                        }
                },
            ),
        )
    }

    fun showOverlay(activity: Activity) {
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT,
        )

        val invisibleOverlay =
            activity.window.decorView.findViewById<InvisibleOverlayView>(R.id.secret_menu_invisible_overlay)
                ?: activity.layoutInflater.inflate(R.layout.secret_menu_invisible_overlay, null)
                    .also { activity.addContentView(it, layoutParams) } as InvisibleOverlayView

        // Both are set again on every call, so a reused overlay is bound to the current activity
        // and to this listener.
        invisibleOverlay.activity = activity
        invisibleOverlay.setTouchListener(this)
    }

    override fun handleTouchEvent(event: MotionEvent) {
        delegate.onTouchEvent(event)
    }
}
