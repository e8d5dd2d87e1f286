// Stand-in for Google Mobile Ads' InterstitialAd (the v20-22 API). There is no ad service behind
// it: a load always fails, later on the main looper as the real SDK calls back, with a
// LoadAdError saying no ad is available, so no InterstitialAd is ever made.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public abstract class InterstitialAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest,
      InterstitialAdLoadCallback loadCallback) {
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
}
