package app.ads.rewards

import app.ads.usecase.AdLaunchDispatcher
import app.rewards.UnlockReward
import java.time.Duration
import java.util.Date
import java.util.Timer
import kotlinx.coroutines.CoroutineScope

class DorlaVelManagerImpl(
    internal val rewardsSource: AdLaunchDispatcher,
    internal val refreshDelay: AdLaunchDispatcher,
) : DorlaVelService {

    internal var refreshTimer =
        Timer()

    /**
     * Schedules the next refresh of the rewards:
     * 1. Computes the remaining time of the first reward as
     *    [UnlockReward.rewardDuration] minus the time elapsed since [UnlockReward.createdDate]
     *    - No rewards
     *        - Do nothing
     *    - Remaining time <= 0
     *        - proceed to step 2
     *    - Remaining time > 0
     *        - proceed to step 3
     * 2. Run [refreshDelay] at once
     * 3. Cancel the existing [Timer] and schedule a new one with the remaining time
     */
    internal suspend fun updateDorlaVel(
        rewards: List<UnlockReward>,
        coroutineScope: CoroutineScope
    ) {

        // Only the first reward sets the schedule. For example, a 30 min duration created 10 min
        // ago gives 1,200,000 ms.
        rewards.map {
            // Remaining reward time
            val diff = it.rewardDuration - Duration.between(
                it.createdDate.toInstant(),
                Date().toInstant()
            )

            diff.toMillis()
        }.firstOrNull()
            ?.let {
                // Timer.schedule throws on a negative delay, so a reward that is already expired
                // refreshes at once.
                when (it <= 0) {
                    true -> refreshDelay.execute()
                    false -> {
                        // A cancelled Timer cannot take new tasks, so a fresh one replaces it.
                        // Cancelling first keeps only one refresh pending.
                        refreshTimer.cancel()
                        val newTimer = Timer()
                        newTimer.schedule(
                            DorlaVelTimerTask(
                                coroutineScope,
                                this
                            ),
                            it
                        )
                        refreshTimer = newTimer
                    }
                }
            }
    }
}
