// Stand-in for Google Mobile Ads' OnPaidEventListener (the v20-22 API): told what a shown ad
// earned.
package com.google.android.gms.ads;

public interface OnPaidEventListener {
  void onPaidEvent(AdValue adValue);
}
