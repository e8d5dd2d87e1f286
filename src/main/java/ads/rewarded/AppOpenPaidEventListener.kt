package ads.rewarded

import app.util.trackAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Reports the revenue of each paid app open ad event, as [InterstitialPaidEventListener] does for
 * interstitials.
 */
class AppOpenPaidEventListener(private val appOpenAd: AppOpenAd) : OnPaidEventListener {

    override fun onPaidEvent(adValue: AdValue) {
        trackAdRevenue(
            adValue,
            appOpenAd.responseInfo.mediationAdapterClassName ?: "",
            appOpenAd.adUnitId
        )
    }
}
