// Stand-in for Google Mobile Ads' AdView (the v20-22 API): a banner view that shows nothing (see
// BaseAdView).
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
  public AdView(Context context) {
    super(context);
  }
}
