/*
 * Handles the reward callback of a rewarded ad: it sets the shared boolean ref, makes sure the
 * launcher holds a state flow set to Cleared, and resumes the waiting coroutine with a success
 * carrying that flow.
 */
package ads.rewarded

import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.result.Result
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.MutableStateFlow
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.StateFlow

class RewardEarnedListener(
    val scope: Ref.BooleanRef,
    val session: AdMobRewardedLauncher,
    val continuation: CancellableContinuation<Result<AdError2, StateFlow<AdRewardUpdate>>>,
) : OnUserEarnedRewardListener {

    override fun onUserEarnedReward(it: RewardItem) {
        (scope).element = true
        val launcher = session
        // Reuses the launcher's existing flow so anyone already holding it sees the update; a new
        // flow is created only when state is null.
        val currentState = launcher.state ?: MutableStateFlow<AdRewardUpdate>(AdRewardUpdate.Cleared)
        launcher.state = currentState
        val updatedState = session.state
        updatedState?.value = AdRewardUpdate.Cleared
        val pending = continuation
        val resultState = session.state!!
        pending.resume(Result.Success(resultState))
    }
}
