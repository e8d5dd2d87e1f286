/*
 * Static pass-throughs that return the load-config and show-config builders of a rewarded
 * interstitial ad directly from the given RewardedInterstitialAdApi; nothing is checked, cached or
 * kept between calls.
 */
package app.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedInterstitialAdApi;

public final class RewardedInterstitialAdConfigs {
  public static Ad.LoadConfigBuilder loadAdConfig(RewardedInterstitialAdApi rewardedInterstitialAdApi) {
    return rewardedInterstitialAdApi.buildLoadAdConfig();
  }
  public static FullScreenAd.ShowConfigBuilder showAdConfig(RewardedInterstitialAdApi rewardedInterstitialAdApi) {
    return rewardedInterstitialAdApi.buildShowAdConfig();
  }

}
