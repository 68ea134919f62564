// Stand-in for Play services tasks: a task that has already completed successfully with its
// result; added listeners are called on the main thread.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Task<TResult> {

    private final TResult result;

    public Task(@Nullable TResult result) {
        this.result = result;
    }

    public boolean isSuccessful() {
        return true;
    }

    @Nullable
    public TResult getResult() {
        return result;
    }

    /** The activity is not watched: the listener is posted to the main thread at once. */
    @NonNull
    public Task<TResult> addOnCompleteListener(@NonNull Activity activity,
                                               @NonNull OnCompleteListener<TResult> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
        return this;
    }
}
