// Stand-in for Audience Network's RewardedInterstitialAdApi, which the served SDK (5.8.0) does not
// have yet. Its callers use only the config builders that every FullScreenAd has.
package com.facebook.ads.internal.api;

import com.facebook.ads.FullScreenAd;

public interface RewardedInterstitialAdApi extends FullScreenAd {}
