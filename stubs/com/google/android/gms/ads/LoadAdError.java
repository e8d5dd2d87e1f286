// Stand-in for Google Mobile Ads' LoadAdError (the v20-22 API): why an ad failed to load. With
// no ad service behind the stand-ins, every load ends with one saying no ad is available.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
  public LoadAdError(String message) {
    super(message);
  }
}
