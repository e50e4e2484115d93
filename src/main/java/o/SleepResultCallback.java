/*
 * Completes a String task with a result's request ID when the result carries segments,
 * classifications or sleep info; otherwise, and for exceptions, it reports false and leaves the
 * task untouched.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

class SleepResultCallback implements ResultHandler {
    final TaskCompletionSource<String> taskSource;

    public SleepResultCallback(TaskCompletionSource<String> taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override // o.ResultHandler
    public boolean handleResult(SleepRequestResult sleepRequestResult) {
        if (!sleepRequestResult.hasSegments() && !sleepRequestResult.hasClassifications() && !sleepRequestResult.hasSleepInfo()) {
            return false;
        }
        // trySetResult leaves an already-completed task as it is instead of throwing.
        this.taskSource.trySetResult(sleepRequestResult.getRequestId());
        return true;
    }

    @Override // o.ResultHandler
    public boolean handleException(Exception exc) {
        return false;
    }
}
