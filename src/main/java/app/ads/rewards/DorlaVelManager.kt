package app.ads.rewards

import android.app.Activity
import app.rewards.PaywallSource
import ks.w0_2
import app.result.Result

interface DorlaVelManager {
    /**
     * On success, reward updates come wrapped in w0_2; failures come back as AdError2.
     */
    suspend fun showRewardedAd(activity: Activity, source: PaywallSource, unlockId: String): Result<AdError2, w0_2<AdRewardUpdate>>

    suspend fun checkRewardAvailable(showAd: Boolean = true, source: PaywallSource): Result<AdError2, AdRewardUpdate>
}
