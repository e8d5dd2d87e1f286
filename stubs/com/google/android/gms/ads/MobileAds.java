// Stand-in for Google Mobile Ads' MobileAds (the v20-22 API), which no registry here serves at
// that API. There is no ad service behind it: initializing has nothing to start.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
  private MobileAds() {}

  public static void initialize(Context context) {}
}
