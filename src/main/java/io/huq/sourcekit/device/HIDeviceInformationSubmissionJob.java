package io.huq.sourcekit.device;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

@TargetApi(21)
public class HIDeviceInformationSubmissionJob extends JobService {
    //==============================================================================================
    // Class Constants
    //==============================================================================================
    private static final String className = HIDeviceInformationSubmissionJob.class.getName();


    @Override
    public boolean onStartJob(JobParameters params) {
        Thread.currentThread().getName();
        DeviceInfoSubmitTask informationSubmitTask = new DeviceInfoSubmitTask(getApplicationContext());
        informationSubmitTask.execute();
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
