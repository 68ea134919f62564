// Stand-in for Google Mobile Ads: an ad request holding the mediation extras added to it. No ad
// ever fills in this build, whatever the request holds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationExtrasReceiver;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

public class AdRequest {

    private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras;

    private AdRequest(Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras) {
        this.networkExtras = networkExtras;
    }

    /**
     * True when this device's id, hashed to upper-case MD5 hex, is among the test device ids of
     * the configuration given to MobileAds.setRequestConfiguration.
     */
    public boolean isTestDevice(@NonNull Context context) {
        RequestConfiguration configuration = MobileAds.requestConfiguration;
        String androidId = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (configuration == null || androidId == null) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            String hashedId = String.format("%032X", new BigInteger(1, digest));
            return configuration.testDeviceIds.contains(hashedId);
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    public static class Builder {

        private final Map<Class<? extends MediationExtrasReceiver>, Bundle> networkExtras =
                new HashMap<>();

        @NonNull
        public Builder addNetworkExtrasBundle(
                @NonNull Class<? extends MediationExtrasReceiver> adapterClass,
                @NonNull Bundle networkExtras) {
            this.networkExtras.put(adapterClass, networkExtras);
            return this;
        }

        @NonNull
        public AdRequest build() {
            return new AdRequest(new HashMap<>(networkExtras));
        }
    }
}
