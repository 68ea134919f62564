// Stand-in for Huq SourceKit: the SDK entry point. This stand-in collects and sends nothing, so
// recording is accepted and does no work.
package io.huq.sourcekit;

import android.app.Application;

public final class HISourceKit {

    private static final HISourceKit INSTANCE = new HISourceKit();

    private HISourceKit() {
    }

    public static HISourceKit getInstance() {
        return INSTANCE;
    }

    public void recordWithAPIKey(String apiKey, Application application) {
    }
}
