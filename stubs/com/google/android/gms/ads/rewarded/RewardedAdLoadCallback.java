// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (the v20-22 API): the end of a rewarded
// ad load.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {}
