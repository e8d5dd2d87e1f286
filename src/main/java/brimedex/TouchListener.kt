/*
 * Receives raw touch events; BrimeDexTouchManagerImpl implements it.
 */
package brimedex

import android.view.MotionEvent

interface TouchListener {
    fun onTouchEvent(event: MotionEvent)
}
