// Stand-in for Google Mobile Ads: told when a rewarded ad grants its reward. No ad ever fills in
// this build, so it is never called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {

    void onUserEarnedReward(@NonNull RewardItem rewardItem);
}
