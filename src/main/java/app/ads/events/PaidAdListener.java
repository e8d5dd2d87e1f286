/*
 * Reports each paid event of a banner ad to the revenue tracker, adding the mediation adapter
 * class name read from the view's response info at the moment of the event and the ad unit id
 * fixed at construction.
 */
package app.ads.events;

import com.gardazo.fonts.themes.KeyboardThemesFragment;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.util.AdRevenueKt;

/**
 * Reports paid ad events together with the mediation adapter name and the ad unit id.
 */
public final class PaidAdListener implements OnPaidEventListener {
  public final AdView adView;
  public final String unitId;

  public PaidAdListener(AdView adView, String unitId) {
    this.adView = adView;
    this.unitId = unitId;
  }

  @Override
  public void onPaidEvent(AdValue adValue) {
    BaseAdView baseAdView = adView;
    String unitId = this.unitId;

    KeyboardThemesFragment.Companion companion = KeyboardThemesFragment.Companion;

    ResponseInfo responseInfo = baseAdView.getResponseInfo();
    String mediationAdapterClassName;
    // With no response info yet, or no adapter name in it, an empty string is sent instead, so
    // trackAdRevenue never receives a null adapter name from this method.
    if (responseInfo == null || (mediationAdapterClassName = responseInfo.getMediationAdapterClassName()) == null) {
      mediationAdapterClassName = "";
    }
    AdRevenueKt.trackAdRevenue(adValue, mediationAdapterClassName, unitId);
  }
}
