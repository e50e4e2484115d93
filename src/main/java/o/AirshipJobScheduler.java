/*
 * Turns a JobInfo into a WorkManager one-time request that runs AirshipWorker, and enqueues it as
 * unique work named by the job's component and action. buildWorkRequest carries the job data,
 * exponential backoff and a network constraint, while toExistingWorkPolicy decides what happens
 * when work under that name already exists. Any failure surfaces as SchedulerException.
 */
package o;

import android.content.Context;

import com.urbanairship.job.AirshipWorker;
import com.urbanairship.job.SchedulerException;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class AirshipJobScheduler implements JobScheduleAction {

    @Override
    public void schedule(Context context, JobInfo jobInfo, long delay) throws SchedulerException {
        try {
            OneTimeWorkRequest workRequest = buildWorkRequest(jobInfo, delay);
            ExistingWorkPolicy policy = toExistingWorkPolicy(jobInfo.conflictStrategy());
            // Jobs with the same component and action share this name, so a second schedule for
            // the pair is settled by the conflict policy instead of being queued on its own.
            String uniqueId = jobInfo.component() + ":" + jobInfo.action();

            WorkManager.getInstance(context).enqueueUniqueWork(uniqueId, policy, workRequest);
        } catch (Exception e) {
            throw new SchedulerException("Failed to schedule job", e);
        }
    }

    private static OneTimeWorkRequest buildWorkRequest(JobInfo jobInfo, long delay) {
        // Translate the job info into a work request
        Data inputData = JobInputData.fromJobInfo(jobInfo);

        OneTimeWorkRequest.Builder work = new OneTimeWorkRequest.Builder(AirshipWorker.class)
                .addTag("airship")
                .setInputData(inputData)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, jobInfo.initialBackOffMs(), TimeUnit.MILLISECONDS)
                .setConstraints(buildConstraints(jobInfo));

        // A zero or negative delay adds no initial delay, so the request can run as soon as its
        // constraints allow.
        if (delay > 0) {
            work.setInitialDelay(delay, TimeUnit.MILLISECONDS);
        }

        return work.build();
    }

    /**
     * 0 maps to REPLACE, 1 to APPEND_OR_REPLACE, and every other value, negatives included, to
     * KEEP, which drops the new request when work under the name is unfinished.
     */
    private static ExistingWorkPolicy toExistingWorkPolicy(int conflictStrategy) {
        switch (conflictStrategy) {
            case 0:
                return ExistingWorkPolicy.REPLACE;
            case 1:
                return ExistingWorkPolicy.APPEND_OR_REPLACE;
            default:
                return ExistingWorkPolicy.KEEP;
        }
    }

    private static Constraints buildConstraints(JobInfo jobInfo) {
        return new Constraints.Builder()
                .setRequiredNetworkType(jobInfo.networkRequired() ? NetworkType.CONNECTED : NetworkType.NOT_REQUIRED)
                .build();
    }

}
