// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (the v20-22 API): told when the user
// earns the reward of a rewarded ad.
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem rewardItem);
}
