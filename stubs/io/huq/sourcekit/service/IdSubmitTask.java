// Stand-in for Huq SourceKit: the id upload that HIIdJobService runs on its executor. This
// stand-in collects and sends nothing, so the task completes at once.
package io.huq.sourcekit.service;

import android.content.Context;

public class IdSubmitTask implements Runnable {

    public IdSubmitTask(Context context) {
    }

    @Override
    public void run() {
    }
}
