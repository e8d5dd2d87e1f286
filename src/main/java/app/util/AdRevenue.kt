package app.util

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAdRevenue
import com.google.android.gms.ads.AdValue

/**
 * Reports the revenue of a paid AdMob event to Adjust.
 */
fun trackAdRevenue(adValue: AdValue, adNetwork: String?, adUnit: String?) {
    // The source label identifies revenue coming from the AdMob SDK. A null network or
    // unit is passed through unchanged.
    val revenue = AdjustAdRevenue("admob_sdk")
    revenue.setRevenue(adValue.valueMicros / 1_000_000.0, adValue.currencyCode)
    revenue.setAdRevenueNetwork(adNetwork)
    revenue.setAdRevenueUnit(adUnit)
    Adjust.trackAdRevenue(revenue)
}
