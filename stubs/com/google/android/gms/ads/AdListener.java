// Stand-in for Google Mobile Ads: banner and native ad events, with empty default bodies. No ad
// ever fills in this build, so only onAdFailedToLoad is ever called.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public abstract class AdListener {

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }

    /** Hands the code on to the older int form, which the legacy screens override. */
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        onAdFailedToLoad(error.code);
    }

    /** The older form, kept for the legacy screens that still override it. */
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
