// Stand-in for the AdColony AdMob adapter: shared app options and version numbers. No adapter or
// AdColony SDK is bundled in this build, so both versions read 0.0.0.
package com.google.ads.mediation.adcolony;

import androidx.annotation.NonNull;

import com.adcolony.sdk.AdColonyAppOptions;
import com.google.android.gms.ads.VersionInfo;

public class AdColonyMediationAdapter {

    private static final AdColonyAppOptions appOptions = new AdColonyAppOptions();

    @NonNull
    public static AdColonyAppOptions getAppOptions() {
        return appOptions;
    }

    @NonNull
    public VersionInfo getVersionInfo() {
        return new VersionInfo(0, 0, 0);
    }

    @NonNull
    public VersionInfo getSDKVersionInfo() {
        return new VersionInfo(0, 0, 0);
    }
}
