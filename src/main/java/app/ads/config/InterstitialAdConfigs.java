/*
 * Static helpers that return the load and show config builders for an interstitial ad by passing
 * straight through to the given InterstitialAdApi, with no checks or stored state.
 */
package app.ads.config;

import com.facebook.ads.Ad;
import com.facebook.ads.FullScreenAd;
import com.facebook.ads.internal.api.InterstitialAdApi;

public final class InterstitialAdConfigs {
  public static Ad.LoadConfigBuilder loadAdConfig(InterstitialAdApi interstitialAdApi) {
    return interstitialAdApi.buildLoadAdConfig();
  }
  public static FullScreenAd.ShowConfigBuilder showAdConfig(InterstitialAdApi interstitialAdApi) {
    return interstitialAdApi.buildShowAdConfig();
  }

}
