// Stand-in for Google Mobile Ads: SDK set-up, which only records what it is given. No ad ever
// fills in this build.
package com.google.android.gms.ads;

import android.content.Context;

import androidx.annotation.NonNull;

public class MobileAds {

    static volatile RequestConfiguration requestConfiguration;
    private static volatile boolean initialized;

    private MobileAds() {
    }

    public static void setRequestConfiguration(@NonNull RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static void initialize(@NonNull Context context) {
        initialized = true;
    }
}
