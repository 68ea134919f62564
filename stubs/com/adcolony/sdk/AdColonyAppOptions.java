// Stand-in for the AdColony SDK: app options (privacy frameworks and consent strings), held as
// set. No AdColony ad runs in this build.
package com.adcolony.sdk;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class AdColonyAppOptions {

    public static final String GDPR = "GDPR";

    private final Map<String, Boolean> privacyFrameworkRequired = new HashMap<>();
    private final Map<String, String> privacyConsentStrings = new HashMap<>();

    @NonNull
    public AdColonyAppOptions setPrivacyFrameworkRequired(@NonNull String framework,
                                                          boolean required) {
        privacyFrameworkRequired.put(framework, required);
        return this;
    }

    @NonNull
    public AdColonyAppOptions setPrivacyConsentString(@NonNull String framework,
                                                      @NonNull String consentString) {
        privacyConsentStrings.put(framework, consentString);
        return this;
    }
}
