package app.auth

import android.app.Activity
import app.rewards.PaywallSource
import app.ads.rewards.AdError2
import app.ads.rewards.AdRewardUpdate
import ks.d_2
import result.Result

/**
 * Failures come back wrapped in d_2, not as bare AdError2.
 */
interface AuthLauncher {
    suspend fun signIn(activity: Activity, source: PaywallSource, signupType: String): Result<AdRewardUpdate, d_2<AdError2>>
}
