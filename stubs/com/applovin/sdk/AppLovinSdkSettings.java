// Stand-in for the AppLovin SDK: SDK settings, held as set. No AppLovin ad runs in this build.
package com.applovin.sdk;

import android.content.Context;

import androidx.annotation.NonNull;

public class AppLovinSdkSettings {

    private boolean exceptionHandlerEnabled;
    private boolean verboseLogging;
    private boolean muted;

    public AppLovinSdkSettings(@NonNull Context context) {
    }

    public boolean isExceptionHandlerEnabled() {
        return exceptionHandlerEnabled;
    }

    public void setExceptionHandlerEnabled(boolean exceptionHandlerEnabled) {
        this.exceptionHandlerEnabled = exceptionHandlerEnabled;
    }

    public void setVerboseLogging(boolean verboseLogging) {
        this.verboseLogging = verboseLogging;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
