// Stand-in for Firebase Remote Config: there is no server, so a fetch completes without values and
// activates nothing, and every key reads as the empty default "".
package com.google.firebase.remoteconfig;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

public class FirebaseRemoteConfig {

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfigSettings settings;

    private FirebaseRemoteConfig() {
    }

    @NonNull
    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    @NonNull
    public Task<Void> setConfigSettingsAsync(@NonNull FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return new Task<>(null);
    }

    /** Completes successfully with false: nothing new was fetched, so nothing was activated. */
    @NonNull
    public Task<Boolean> fetchAndActivate() {
        return new Task<>(false);
    }

    /** No value is ever activated, so every key gives the empty default. */
    @NonNull
    public String getString(@NonNull String key) {
        return "";
    }
}
