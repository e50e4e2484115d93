package o;

import android.content.Context;

import com.urbanairship.job.SchedulerException;

/**
 * <p>Interface for schedule jobs.</p>
 */
public interface JobScheduleAction {

    /**
     * Schedules a job.
     *
     * @param context The context.
     * @param jobInfo The job info.
     * @param delay The job delay.
     * @throws SchedulerException If there was an failure scheduling the job.
     */
    void schedule(Context context, JobInfo jobInfo, long delay) throws SchedulerException;
}
