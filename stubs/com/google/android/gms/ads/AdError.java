// Stand-in for Google Mobile Ads: an error with a code and a message. No ad ever fills in this
// build, so the only errors made are load failures (see LoadAdError).
package com.google.android.gms.ads;

import androidx.annotation.NonNull;

public class AdError {

    final int code;
    private final String message;

    AdError(int code, @NonNull String message) {
        this.code = code;
        this.message = message;
    }

    @NonNull
    public String getMessage() {
        return message;
    }

    @NonNull
    @Override
    public String toString() {
        return "AdError{code=" + code + ", message=" + message + "}";
    }
}
