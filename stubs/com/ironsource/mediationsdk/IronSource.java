// Stand-in for the IronSource SDK: activity lifecycle hooks. No IronSource ad runs in this build,
// so there is nothing to resume or pause.
package com.ironsource.mediationsdk;

import android.app.Activity;

import androidx.annotation.NonNull;

public class IronSource {

    private IronSource() {
    }

    public static void onResume(@NonNull Activity activity) {
    }

    public static void onPause(@NonNull Activity activity) {
    }
}
