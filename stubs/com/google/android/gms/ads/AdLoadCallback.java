// Stand-in for Google Mobile Ads' AdLoadCallback (the v20-22 API): the end of an ad load. The
// stand-in ads only ever call onAdFailedToLoad.
package com.google.android.gms.ads;

public abstract class AdLoadCallback<AdT> {
  public void onAdLoaded(AdT ad) {}

  public void onAdFailedToLoad(LoadAdError adError) {}
}
