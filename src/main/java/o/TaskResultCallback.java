/*
 * Connects a response listener to a Play services TaskCompletionSource. A successful response that
 * randomSource does not flag for retry completes the task with a TaskResult built from its name,
 * detail and value. An exception fails the task.
 */
package o;

import com.google.android.gms.tasks.TaskCompletionSource;

class TaskResultCallback implements ResponseListener {
    private final RandomSource randomSource;
    private final TaskCompletionSource<TaskResult> taskSource;

    public TaskResultCallback(RandomSource randomSource, TaskCompletionSource<TaskResult> taskCompletionSource) {
        this.randomSource = randomSource;
        this.taskSource = taskCompletionSource;
    }

    @Override
    public boolean onResult(ServiceResponse response) {
        // Failed or retry-flagged responses return false and leave the task uncompleted.
        if (!response.isSuccess() || this.randomSource.shouldRetry(response)) {
            return false;
        }
        this.taskSource.setResult(TaskResult.builder().withName(response.getName()).withDetail(response.getDetail()).withValue(response.getValue()).build());
        return true;
    }

    @Override
    public boolean handleException(Exception exc) {
        // trySetException does not throw if the task already has an outcome, and true is returned
        // either way.
        this.taskSource.trySetException(exc);
        return true;
    }
}
