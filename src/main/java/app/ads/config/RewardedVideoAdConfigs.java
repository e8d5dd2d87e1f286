/*
 * Static helpers that hand back the load and show config builders of a rewarded video ad by
 * delegating directly to the given RewardedVideoAdApi.
 */
package app.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.RewardedVideoAdApi;

public final class RewardedVideoAdConfigs {
  public static Ad.LoadConfigBuilder loadAdConfig(RewardedVideoAdApi rewardedVideoAdApi) {
    return rewardedVideoAdApi.buildLoadAdConfig();
  }
  public static FullScreenAd.ShowConfigBuilder showAdConfig(RewardedVideoAdApi rewardedVideoAdApi) {
    return rewardedVideoAdApi.buildShowAdConfig();
  }

}
