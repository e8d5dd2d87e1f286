/*
 * Obtains the rewards flow from rewardsSource and collects it through StartDorlaVelCollector,
 * suspending while the flow emits. A failure result is silently ignored.
 */
package app.ads.rewards

import app.rewards.UnlockReward
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import app.result.Result

internal suspend fun DorlaVelManagerImpl.startDorlaVelCoroutine(
    coroutineScope: CoroutineScope
) {
    when (val resultSource = rewardsSource.execute()) {
        is Result.Success<*> -> {
            // The success value is untyped, so it is cast; erasure means only Flow itself is
            // checked here.
            @Suppress("UNCHECKED_CAST")
            (resultSource.value as Flow<List<UnlockReward>>).collect(
                collector = StartDorlaVelCollector(this, coroutineScope),
            )
        }
        is Result.Failure<*> -> {
        }
    }
}
