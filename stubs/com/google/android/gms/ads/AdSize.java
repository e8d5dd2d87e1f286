// Stand-in for Google Mobile Ads' AdSize (the v20-22 API): the size of a banner. The stand-in
// AdView shows nothing, so the height of an adaptive banner is left open (AUTO_HEIGHT).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
  public static final int AUTO_HEIGHT = -2;

  private final int width;
  private final int height;

  public AdSize(int width, int height) {
    this.width = width;
    this.height = height;
  }

  public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
    return new AdSize(width, AUTO_HEIGHT);
  }
}
