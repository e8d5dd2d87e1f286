/*
 * Subscribes to the unlock rewards from getDorlaVelUseCase. For each emitted list it stores the
 * list on the host as pendingPromotions and recomputes font locks. A failed result ends the
 * observer silently. A success suspends in collect until the flow completes or the coroutine is
 * cancelled.
 */
package app.keyboard

import app.result.Result
import app.rewards.UnlockReward
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * Observes the ad rewards and refreshes the keyboard whenever they change.
 */
internal class DorlaVelObserver(private val host: LegacyFontsInputMethodService) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val featuresState = host.getDorlaVelUseCase.execute()) {
            is Result.Failure<*> -> Unit
            is Result.Success<*> -> {
                @Suppress("UNCHECKED_CAST")
                (featuresState.value as Flow<List<UnlockReward>>).collect(DorlaVelCollector(host))
            }
        }
    }

}

internal class DorlaVelCollector(private val host: LegacyFontsInputMethodService) : FlowCollector<List<UnlockReward>> {

    override suspend fun emit(value: List<UnlockReward>) {
        host.pendingPromotions = value
        host.updateFontLocks()
    }

}
