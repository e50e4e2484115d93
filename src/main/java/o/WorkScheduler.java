package o;

import android.content.Context;

import com.soltefen.mobile.work.ScheduledSyncWorker;

public class WorkScheduler implements Callback2 {
    public static final DatabaseHolder LOG = LoggerFactory.create(WorkScheduler.class);
    public onAttachedToRecyclerView workManager;

    public WorkScheduler(Context context) {
        try {
            workManager = onAttachedToRecyclerView.onGetStatsCompleted(context.getApplicationContext());
        } catch (Throwable e) {
            LOG.log('s', "error initializing work manager", e);
        }

    }

    @Override
    public void cancelWork() {
        if (workManager != null) {
            workManager.IPackageStatsObserver$Stub(buildWorkRequest());
        }
    }

    /**
     * Builds the ScheduledSyncWorker request, carrying the string "GlassboxWorkTag", that
     * cancelWork hands to workManager.
     */
    private notifyItemChanged buildWorkRequest() {
        return ((notifyItemChanged.onGetStatsCompleted) new notifyItemChanged.onGetStatsCompleted(ScheduledSyncWorker.class)
                .b006300630063c0063c("GlassboxWorkTag"))
                .asInterface();
    }
}
