/*
 * Hands eligible work entries to a list of schedulers. It reads two lists from the entry DAO
 * between a pair of database calls. Entries from the content-URI query go to schedulers whose
 * shouldHandle returns true, and the limited list goes to the rest. It can also create a
 * job-service scheduler and enable SystemJobService.
 */
package app;

import android.content.Context;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemjob.SystemJobService;

import java.util.Iterator;
import java.util.List;

public class SchedulerUtils {
    private static final String TAG = WorkLog.createTag("Schedulers");

    public static void scheduleWorkSpecs(WorkConfig config, WorkDatabase workDatabase, List<WorkScheduler> list) {
        // With no schedulers to feed, nothing is read from the database.
        if (list == null || list.size() == 0) {
            return;
        }
        WorkEntryDao workEntryDao = workDatabase.bcccc00630063();
        // Paired with IPackageStatsObserver in the finally block, which runs even if a query
        // throws; PackageStats runs only when the whole try body completes.
        workDatabase.b006300630063c0063c();
        List<WorkEntry> eligibleWorkForSchedulingWithContentUris;
        List<WorkEntry> eligibleWorkForScheduling;
        try {
            eligibleWorkForSchedulingWithContentUris = workEntryDao.getAll(config.getContentUriTriggerWorkersLimit());
            eligibleWorkForScheduling = workEntryDao.getLimited(200);
            if (eligibleWorkForSchedulingWithContentUris != null && eligibleWorkForSchedulingWithContentUris.size() > 0) {
                // A single timestamp taken before the loop, so every getCount call gets the same
                // time.
                long currentTimeMillis = System.currentTimeMillis();
                Iterator<WorkEntry> it = eligibleWorkForSchedulingWithContentUris.iterator();
                while (it.hasNext()) {
                    workEntryDao.getCount(it.next().id, currentTimeMillis);
                }
            }
            workDatabase.PackageStats();
        } finally {
            workDatabase.IPackageStatsObserver();
        }
        if (eligibleWorkForSchedulingWithContentUris != null && eligibleWorkForSchedulingWithContentUris.size() > 0) {
            WorkEntry[] contentUriEntries = eligibleWorkForSchedulingWithContentUris.toArray(new WorkEntry[eligibleWorkForSchedulingWithContentUris.size()]);
            // For example, with scheduler A (shouldHandle true) and scheduler B (false), A
            // receives the content-URI array here and B receives the limited array below; neither
            // receives both.
            for (WorkScheduler scheduler : list) {
                if (scheduler.shouldHandle()) {
                    scheduler.handle(contentUriEntries);
                }
            }
        }
        if (eligibleWorkForScheduling != null && eligibleWorkForScheduling.size() > 0) {
            WorkEntry[] limitedEntries = eligibleWorkForScheduling.toArray(new WorkEntry[eligibleWorkForScheduling.size()]);
            for (WorkScheduler scheduler : list) {
                if (!scheduler.shouldHandle()) {
                    scheduler.handle(limitedEntries);
                }
            }
        }
    }

    static WorkScheduler createSystemJobScheduler(Context context, WorkRuntime runtime) {
        JobServiceScheduler scheduler = new JobServiceScheduler(context, runtime);
        // The SystemJobService component is switched on before the scheduler is returned.
        ComponentUtils.setComponentEnabled(context, SystemJobService.class, true);
        WorkLog.get().log(TAG, "Created SystemJobScheduler and enabled SystemJobService");
        return scheduler;
    }
}
