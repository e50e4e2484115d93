package com.soltefen.mobile.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import o.canRestoreState;
import o.AppInitializer;

public class ScheduledSyncWorker extends Worker {
    public ScheduledSyncWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public canRestoreState.b006300630063c0063c PackageStats() {
        return AppInitializer.isInitialized(null) ? canRestoreState.b006300630063c0063c.IPackageStatsObserver()
                : canRestoreState.b006300630063c0063c.IPackageStatsObserver$Stub();
    }
}
