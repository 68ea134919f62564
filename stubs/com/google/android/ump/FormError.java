// Stand-in for the User Messaging Platform: a consent error. Consent never fails in this build, so
// none is ever reported.
package com.google.android.ump;

import androidx.annotation.NonNull;

public final class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, @NonNull String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @NonNull
    public String getMessage() {
        return message;
    }
}
