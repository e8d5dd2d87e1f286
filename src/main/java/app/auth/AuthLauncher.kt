package app.auth

import android.app.Activity
import app.rewards.PaywallSource
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import app.result.Result
import kotlinx.coroutines.flow.Flow

/**
 * Launches an ad; on success the flow carries its reward updates.
 */
interface AuthLauncher {
    suspend fun signIn(activity: Activity, source: PaywallSource, signupType: String?): Result<AdError2, Flow<AdRewardUpdate>>
}
