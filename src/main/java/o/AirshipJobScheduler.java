package o;

import android.content.Context;

import com.urbanairship.job.AirshipWorker;
import com.urbanairship.job.SchedulerException;

import java.util.concurrent.TimeUnit;

class AirshipJobScheduler implements JobScheduleAction {

    @Override
    public void schedule(Context context, buildSingleThreadExecutorService jobInfo, long delay) throws SchedulerException {
        // Any failure while building or enqueuing the request surfaces as SchedulerException.
        try {
            notifyItemChanged workRequest = buildWorkRequest(jobInfo, delay);
            suppressLayout policy = toExistingWorkPolicy(jobInfo.IPackageStatsObserver());
            // Two jobInfo values joined by a colon form the unique name; an equal pair meets the
            // conflict policy below.
            String uniqueId = jobInfo.b006300630063c0063c() + ":" + jobInfo.asInterface();

            onAttachedToRecyclerView.onGetStatsCompleted(context).onGetStatsCompleted(uniqueId, policy, workRequest);
        } catch (Exception e) {
            throw new SchedulerException("Failed to schedule job", e);
        }
    }

    private static notifyItemChanged buildWorkRequest(buildSingleThreadExecutorService jobInfo, long delay) {
        // Translate the job info into a work request
        bindViewHolder inputData = FileBackedNativeSessionFile.IPackageStatsObserver(jobInfo);

        notifyItemChanged.onGetStatsCompleted work = new notifyItemChanged.onGetStatsCompleted(AirshipWorker.class)
                .b006300630063c0063c("airship")
                .asInterface(inputData)
                .asInterface(setRecyclerListener.EXPONENTIAL, jobInfo.bc00630063c0063c(), TimeUnit.MILLISECONDS)
                .b006300630063c0063c(buildConstraints(jobInfo));

        // A zero or negative delay adds no initial delay.
        if (delay > 0) {
            work.b006300630063c0063c(delay, TimeUnit.MILLISECONDS);
        }

        return work.asInterface();
    }

    /**
     * 0 maps to REPLACE and 1 to APPEND_OR_REPLACE; every other value maps to KEEP.
     */
    private static suppressLayout toExistingWorkPolicy(int conflictStrategy) {
        switch (conflictStrategy) {
            case 0:
                return suppressLayout.REPLACE;
            case 1:
                return suppressLayout.APPEND_OR_REPLACE;
            default:
                return suppressLayout.KEEP;
        }
    }

    private static setScrollingTouchSlop buildConstraints(buildSingleThreadExecutorService jobInfo) {
        return new setScrollingTouchSlop.onGetStatsCompleted()
                .b006300630063c0063c(jobInfo.onTransact() ? getStateRestorationPolicy.CONNECTED : getStateRestorationPolicy.NOT_REQUIRED)
                .asInterface();
    }

}
