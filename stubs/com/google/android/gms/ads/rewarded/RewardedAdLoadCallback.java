// Stand-in for Google Mobile Ads: the load callback of RewardedAd.
// No ad ever fills in this build, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
