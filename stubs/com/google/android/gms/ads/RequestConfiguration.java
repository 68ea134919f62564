// Stand-in for Google Mobile Ads: request settings (content rating, test devices), held as set.
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RequestConfiguration {

    public static final String MAX_AD_CONTENT_RATING_G = "G";

    /**
     * Read only within this package here, while the library exposes these through public getters
     * such as getMaxAdContentRating, which this stub lacks.
     */
    final String maxAdContentRating;
    final List<String> testDeviceIds;

    private RequestConfiguration(String maxAdContentRating, List<String> testDeviceIds) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
    }

    public static class Builder {

        private String maxAdContentRating;
        private List<String> testDeviceIds = new ArrayList<>();

        @NonNull
        public Builder setMaxAdContentRating(@NonNull String maxAdContentRating) {
            this.maxAdContentRating = maxAdContentRating;
            return this;
        }

        @NonNull
        public Builder setTestDeviceIds(@NonNull List<String> testDeviceIds) {
            this.testDeviceIds = new ArrayList<>(testDeviceIds);
            return this;
        }

        @NonNull
        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating, testDeviceIds);
        }
    }
}
