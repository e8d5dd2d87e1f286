package app.ads.rewards

import android.app.Activity
import app.rewards.PaywallSource
import kotlinx.coroutines.flow.Flow
import app.result.Result

interface DorlaVelManager {
    /**
     * On success, reward updates come as a Flow; failures come back as AdError2.
     */
    suspend fun showRewardedAd(activity: Activity?, source: PaywallSource, unlockId: String?): Result<AdError2, Flow<AdRewardUpdate>>

    suspend fun checkRewardAvailable(showAd: Boolean = true, source: PaywallSource): Result<AdError2, AdRewardUpdate>
}
