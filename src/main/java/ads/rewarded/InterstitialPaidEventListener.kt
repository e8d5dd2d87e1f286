package ads.rewarded

import app.util.trackAdRevenue
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd

class InterstitialPaidEventListener(private val interstitialAd: InterstitialAd) : OnPaidEventListener {

    /**
     * Reports each paid event for revenue tracking. A missing mediation adapter name is sent as an
     * empty string.
     */
    override fun onPaidEvent(adValue: AdValue) {
        trackAdRevenue(
            adValue,
            interstitialAd.responseInfo.mediationAdapterClassName ?: "",
            interstitialAd.adUnitId
        )
    }

}
