// Stand-in for Google Mobile Ads' FullScreenContentCallback (the v20-22 API): events of a shown
// full-screen ad. No stand-in ad is ever shown, so none of them fire.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdShowedFullScreenContent() {}
}
