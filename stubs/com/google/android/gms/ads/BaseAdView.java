// Stand-in for Google Mobile Ads' BaseAdView (the v20-22 API): a banner view. With no ad service
// behind it, a load brings no ad: the view shows nothing and takes no room unless given an exact
// size.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public abstract class BaseAdView extends View {
  private String adUnitId;
  private AdSize adSize;
  private OnPaidEventListener onPaidEventListener;

  protected BaseAdView(Context context) {
    super(context);
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdSize getAdSize() {
    return adSize;
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public void setOnPaidEventListener(OnPaidEventListener listener) {
    this.onPaidEventListener = listener;
  }

  /** No ad is loaded, so there is no response. */
  public ResponseInfo getResponseInfo() {
    return null;
  }

  public void loadAd(AdRequest adRequest) {}

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(resolveSize(0, widthMeasureSpec), resolveSize(0, heightMeasureSpec));
  }
}
