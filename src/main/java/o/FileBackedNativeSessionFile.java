package o;

import androidx.work.Data;

/** Puts a push-SDK job into the work request's input, for the worker that runs it. */
final class FileBackedNativeSessionFile {
    private FileBackedNativeSessionFile() {
    }

    static Data IPackageStatsObserver(JobInfo jobInfo) {
        return new Data.Builder()
                .putString("component", jobInfo.b006300630063c0063c())
                .putString("action", jobInfo.asInterface())
                .putString("extras", jobInfo.extras())
                .putLong("initial_backoff", jobInfo.bc00630063c0063c())
                .putBoolean("network_required", jobInfo.onTransact())
                .build();
    }
}
