/*
 * Timer callback that launches the manager's refreshDelay dispatcher in the given coroutine scope,
 * because run executes on the Timer thread and cannot suspend.
 */
package app.ads.rewards

import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DorlaVelTimerTask(
    private val coroutineScope: CoroutineScope,
    private val manager: DorlaVelManagerImpl
) : TimerTask() {
    override fun run() {
        coroutineScope.launch {
            manager.refreshDelay.execute()
        }
    }
}
