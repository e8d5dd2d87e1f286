// Stand-in for Google Mobile Ads' AdValue (the v20-22 API): what an ad earned. Only the ad
// service makes these, and there is none behind the stand-ins.
package com.google.android.gms.ads;

public abstract class AdValue {
  public abstract long getValueMicros();

  public abstract String getCurrencyCode();
}
