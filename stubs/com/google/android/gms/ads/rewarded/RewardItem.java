// Stand-in for Google Mobile Ads: the reward a rewarded ad grants. No ad ever fills in this build,
// so none is ever granted.
package com.google.android.gms.ads.rewarded;

import androidx.annotation.NonNull;

public interface RewardItem {

    int getAmount();

    @NonNull
    String getType();
}
