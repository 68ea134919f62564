// Stand-in for the AppLovin SDK: the configuration reported on initialization.
package com.applovin.sdk;

import androidx.annotation.NonNull;

public class AppLovinSdkConfiguration {

    private final String countryCode;

    AppLovinSdkConfiguration(String countryCode) {
        this.countryCode = countryCode;
    }

    /** The country of the device's first locale, as an ISO 3166 code ("" if the locale has none). */
    @NonNull
    public String getCountryCode() {
        return countryCode;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppLovinSdkConfiguration{countryCode=" + countryCode + "}";
    }
}
