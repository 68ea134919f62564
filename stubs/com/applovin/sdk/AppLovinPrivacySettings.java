// Stand-in for the AppLovin SDK: privacy flags, recorded as set. No AppLovin ad runs in this
// build.
package com.applovin.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppLovinPrivacySettings {

    private static volatile boolean hasUserConsent;
    private static volatile boolean isAgeRestrictedUser;

    private AppLovinPrivacySettings() {
    }

    public static void setHasUserConsent(boolean hasUserConsent, @NonNull Context context) {
        AppLovinPrivacySettings.hasUserConsent = hasUserConsent;
    }

    public static void setIsAgeRestrictedUser(boolean isAgeRestrictedUser,
                                              @NonNull Context context) {
        AppLovinPrivacySettings.isAgeRestrictedUser = isAgeRestrictedUser;
    }
}
