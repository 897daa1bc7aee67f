/*
 * Job hooks: a stop check by code, Intent handling, and finishing with optional rescheduling.
 */
package app.analytics;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallbacks {
    boolean shouldStop(int code);

    void handleIntent(Intent intent);

    void finishJob(JobParameters jobParameters, boolean reschedule);
}
