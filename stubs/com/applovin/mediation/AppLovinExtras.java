// Stand-in for the AppLovin AdMob adapter: builds the AppLovin network extras bundle. No
// mediation runs in this build; the bundle only holds the values set.
package com.applovin.mediation;

import android.os.Bundle;

import androidx.annotation.NonNull;

public class AppLovinExtras {

    private AppLovinExtras() {
    }

    public static class Builder {

        private boolean muteAudio;

        @NonNull
        public Builder setMuteAudio(boolean muteAudio) {
            this.muteAudio = muteAudio;
            return this;
        }

        @NonNull
        public Bundle build() {
            Bundle extras = new Bundle();
            extras.putBoolean("mute_audio", muteAudio);
            return extras;
        }
    }
}
