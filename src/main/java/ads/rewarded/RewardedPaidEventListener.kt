/*
 * Reports revenue each time a rewarded ad signals a paid event, passing the ad value together with
 * the ad unit id and the mediation adapter class name.
 */
package ads.rewarded

import app.util.trackAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardedAd

/**
 * OnPaidEventListener implementation for revenue tracking
 */
class RewardedPaidEventListener(
    val rewardedAd: RewardedAd
) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        // An empty string is used when no adapter name is reported.
        val network = rewardedAd.getResponseInfo().mediationAdapterClassName ?: ""
        val adUnit = rewardedAd.getAdUnitId()
        trackAdRevenue(
            adValue = adValue,
            adNetwork = network,
            adUnit = adUnit
        )
    }

}
