// Stand-in for Huq SourceKit: the device information upload run by HIDeviceInformationSubmissionJob.
// This stand-in collects and sends nothing, so the task completes at once.
package io.huq.sourcekit.device;

import android.content.Context;

public class DeviceInfoSubmitTask {

    public DeviceInfoSubmitTask(Context context) {
    }

    public void execute() {
    }
}
