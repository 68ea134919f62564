// Stand-in for Firebase App Check: installing a provider factory only records it; no attestation
// is done and no token is requested.
package com.google.firebase.appcheck;

import androidx.annotation.NonNull;

public class FirebaseAppCheck {

    private static FirebaseAppCheck instance;

    private AppCheckProviderFactory providerFactory;

    private FirebaseAppCheck() {
    }

    @NonNull
    public static synchronized FirebaseAppCheck getInstance() {
        if (instance == null) {
            instance = new FirebaseAppCheck();
        }
        return instance;
    }

    public void installAppCheckProviderFactory(@NonNull AppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
