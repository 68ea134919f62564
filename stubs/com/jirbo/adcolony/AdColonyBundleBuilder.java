// Stand-in for the legacy AdColony AdMob adapter: builds the AdColony network extras bundle. No
// extras are set by this app, so the bundle is empty.
package com.jirbo.adcolony;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class AdColonyBundleBuilder {

    private AdColonyBundleBuilder() {
    }

    @NonNull
    public static Bundle build() {
        return new Bundle();
    }
}
