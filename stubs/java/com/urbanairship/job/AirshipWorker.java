// Stand-in for the Urban Airship SDK (not served by any registry): only the members this app calls.
// The work the app schedules under the "airship" tag; the stand-in keeps no jobs, so a run has nothing to do.
package com.urbanairship.job;

import android.content.Context;
import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class AirshipWorker extends Worker {
    public AirshipWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        return Result.success();
    }
}
