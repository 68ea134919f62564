// Stand-in for the AppLovin SDK: initialization calls back on the main thread with a configuration
// for the device's country. No AppLovin ad runs in this build.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

public class AppLovinSdk {

    private final AppLovinSdkSettings settings;
    private final Context context;

    private AppLovinSdk(AppLovinSdkSettings settings, Context context) {
        this.settings = settings;
        this.context = context;
    }

    @NonNull
    public static AppLovinSdk getInstance(@NonNull AppLovinSdkSettings settings,
                                          @NonNull Context context) {
        return new AppLovinSdk(settings, context);
    }

    public void initializeSdk(@NonNull SdkInitializationListener listener) {
        String countryCode = context.getResources().getConfiguration().getLocales().get(0)
                .getCountry();
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onSdkInitialized(new AppLovinSdkConfiguration(countryCode)));
    }

    public interface SdkInitializationListener {

        void onSdkInitialized(@NonNull AppLovinSdkConfiguration configuration);
    }
}
