/*
 * Background worker that only calls AppInitializer.isInitialized with null, returning success when
 * it is true and asking WorkManager to retry later otherwise.
 */
package com.soltefen.mobile.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.AppInitializer;

public class ScheduledSyncWorker extends Worker {
    public ScheduledSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        return AppInitializer.isInitialized(null) ? Result.success()
                : Result.retry();
    }
}
