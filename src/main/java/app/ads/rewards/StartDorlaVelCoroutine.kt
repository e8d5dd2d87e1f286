package app.ads.rewards

import kotlinx.coroutines.CoroutineScope
import app.result.Result

internal suspend fun DorlaVelManagerImpl.startDorlaVelCoroutine(
    coroutineScope: CoroutineScope
) {
    when (val resultSource = rewardsSource.execute()) {
        is Result.Success -> {
            // collect suspends while the flow keeps emitting, and each emitted list reschedules
            // the refresh timer.
            resultSource.value.collect(
                collector = StartDorlaVelCollector(this, coroutineScope),
            )
        }
        is Result.Failure -> {
        }
    }
}
