/*
 * Passes each reward list from the rewards flow to the manager to reschedule or run the refresh,
 * along with the scope the timer task needs.
 */
package app.ads.rewards

import app.rewards.UnlockReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class StartDorlaVelCollector(
    private val manager: DorlaVelManagerImpl,
    private val coroutineScope: CoroutineScope
) : FlowCollector<List<UnlockReward>> {
    override suspend fun emit(value: List<UnlockReward>) {
        manager.updateDorlaVel(value, coroutineScope)
    }
}
