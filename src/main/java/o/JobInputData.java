package o;

import androidx.work.Data;

/** Puts a push-SDK job into the work request's input, for the worker that runs it. */
final class JobInputData {
    private JobInputData() {
    }

    static Data fromJobInfo(JobInfo jobInfo) {
        return new Data.Builder()
                .putString("component", jobInfo.component())
                .putString("action", jobInfo.action())
                .putString("extras", jobInfo.extras())
                .putLong("initial_backoff", jobInfo.initialBackOffMs())
                .putBoolean("network_required", jobInfo.networkRequired())
                .build();
    }
}
