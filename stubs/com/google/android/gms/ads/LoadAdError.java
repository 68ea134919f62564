// Stand-in for Google Mobile Ads: the error a load reports. No ad ever fills in this build, so
// every load ends with one of these.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public final class LoadAdError extends AdError {

    public LoadAdError(int code, @NonNull String message) {
        super(code, message);
    }
}
