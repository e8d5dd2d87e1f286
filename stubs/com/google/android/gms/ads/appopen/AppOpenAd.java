// Stand-in for Google Mobile Ads' AppOpenAd (the v20-22 API). There is no ad service behind it:
// a load always fails, later on the main looper as the real SDK calls back, with a LoadAdError
// saying no ad is available, so no AppOpenAd is ever made.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

  public static void load(Context context, String adUnitId, AdRequest adRequest, int orientation,
      AppOpenAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(
        () -> loadCallback.onAdFailedToLoad(new LoadAdError("No ad available")));
  }

  public abstract String getAdUnitId();

  public abstract ResponseInfo getResponseInfo();

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract OnPaidEventListener getOnPaidEventListener();

  public abstract void setOnPaidEventListener(OnPaidEventListener listener);

  public abstract void show(Activity activity);

  /** The end of an app open ad load. */
  public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
