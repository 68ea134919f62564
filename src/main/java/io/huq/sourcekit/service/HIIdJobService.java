/*
 * Runs identifier submission as a scheduled Android job: each start queues an IdSubmitTask on the
 * service's own single-thread executor, the worker calls jobFinished once the task returns, and
 * the executor is shut down when the service is destroyed.
 */
package io.huq.sourcekit.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class HIIdJobService extends JobService {
    //==============================================================================================
    // Class Constants
    //==============================================================================================
    protected final String className = HIIdJobService.class.getName();
    /**
     * With one worker thread, tasks from overlapping starts run one after another in the order
     * they were submitted.
     */
    private ExecutorService executor;

    //==============================================================================================
    // Constructors
    //==============================================================================================
    public HIIdJobService() {
        executor = Executors.newSingleThreadExecutor();
    }

    //==============================================================================================
    // JobService Methods
    //==============================================================================================
    @Override
    public boolean onStartJob(final JobParameters params) {
        IdSubmitTask task = new IdSubmitTask(this);
        executor.submit(() -> {
            task.run();
            // This is called only after run returns; false asks the scheduler not to reschedule
            // the job.
            jobFinished(params, false);
        });
        // True keeps the job open until the worker calls jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }

    @Override
    public void onDestroy() {
        // Tasks already queued still run, but no new ones are accepted.
        executor.shutdown();
        super.onDestroy();
    }
}
