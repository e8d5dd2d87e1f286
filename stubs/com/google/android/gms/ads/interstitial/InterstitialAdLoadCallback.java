// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the v20-22 API): the end of an
// interstitial load.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
