// Stand-in for Google Mobile Ads' ResponseInfo (the v20-22 API): what served an ad. Only the ad
// service makes these, and there is none behind the stand-ins.
package com.google.android.gms.ads;

public abstract class ResponseInfo {
  public abstract String getMediationAdapterClassName();
}
