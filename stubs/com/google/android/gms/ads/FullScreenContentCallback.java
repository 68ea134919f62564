// Stand-in for Google Mobile Ads: full-screen ad events, with empty default bodies. No ad ever
// fills in this build, so no full-screen ad is ever shown and none of these is called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class FullScreenContentCallback {

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(@NonNull AdError error) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
