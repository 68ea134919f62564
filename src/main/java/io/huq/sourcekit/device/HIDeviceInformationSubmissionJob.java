/*
 * Runs as a scheduled Android job that builds a DeviceInfoSubmitTask on the application context,
 * starts it with execute, and returns straight away.
 */
package io.huq.sourcekit.device;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class HIDeviceInformationSubmissionJob extends JobService {
    //==============================================================================================
    // Class Constants
    //==============================================================================================
    private static final String className = HIDeviceInformationSubmissionJob.class.getName();


    @Override
    public boolean onStartJob(JobParameters params) {
        DeviceInfoSubmitTask informationSubmitTask = new DeviceInfoSubmitTask(getApplicationContext());
        informationSubmitTask.execute();
        // Returning false tells the scheduler that no work is still pending for this job, so
        // jobFinished is never called.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
