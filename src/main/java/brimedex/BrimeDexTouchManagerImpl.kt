/*
 * Turns a multi-finger hold into a trigger. When enabledFlow is true the development finger count
 * and delay apply, otherwise the production ones. Putting down exactly that many fingers schedules
 * onTrigger after the delay, and lifting any finger first cancels it. With the defaults and the
 * flow false, the user must hold 4 fingers for 2000 ms.
 */
package brimedex

import android.view.MotionEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BrimeDexTouchManagerImpl(
    private val enabledFlow: StateFlow<Boolean>,
    private val params: BrimeDexSetup.Params,
    private val onTrigger: () -> Unit
) : TouchListener {
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO)
    /**
     * The pending trigger; a new press replaces it.
     */
    private var job: Job? = null
    override fun onTouchEvent(ev: MotionEvent) {
        do {
            val fingers = if (enabledFlow.value) {
                params.fingers_count_development
            } else {
                params.fingers_count
            }
            // Strips the pointer index bits so that only the action kind is compared.
            val action = (ev.action and MotionEvent.ACTION_MASK)
            if (action == MotionEvent.ACTION_POINTER_DOWN && ev.pointerCount == fingers){
                val delay = if (enabledFlow.value){
                    params.delay_development
                }else{
                    params.delay
                }
                job?.cancel()
                // The job is launched on the main dispatcher, so onTrigger runs on the main
                // thread.
                job = scope.launch(Dispatchers.Main) {
                    delay(delay)
                    onTrigger()
                }
            } else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP)
                job?.cancel()
        } while (false)
    }
}
