// Stand-in for Google Mobile Ads' RewardItem (the v20-22 API): the reward a rewarded ad grants.
// The app's code reads nothing from it.
package com.google.android.gms.ads.rewarded;

public interface RewardItem {}
