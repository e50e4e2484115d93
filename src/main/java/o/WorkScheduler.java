/*
 * The constructor takes WorkManager for the application context; any Throwable is logged and
 * leaves workManager null, so cancelWork then does nothing. Each cancelWork call enqueues a new
 * one-time ScheduledSyncWorker request tagged GlassboxWorkTag, with no unique name, so repeated
 * calls add separate requests.
 */
package o;

import android.content.Context;

import com.soltefen.mobile.work.ScheduledSyncWorker;

public class WorkScheduler {
    public androidx.work.WorkManager workManager;

    public WorkScheduler(Context context) {
        try {
            workManager = androidx.work.WorkManager.getInstance(context.getApplicationContext());
        } catch (Throwable e) {
            android.util.Log.e("WorkScheduler", "error initializing work manager", e);
        }

    }

    public void cancelWork() {
        if (workManager != null) {
            workManager.enqueue(buildWorkRequest());
        }
    }

    private androidx.work.WorkRequest buildWorkRequest() {
        return new androidx.work.OneTimeWorkRequest.Builder(ScheduledSyncWorker.class)
                .addTag("GlassboxWorkTag")
                .build();
    }
}
