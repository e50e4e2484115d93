/*
 * Runs Task objects on a wrapped Executor and re-runs any task that reports RETRY, posting the
 * retry through a Handler after a delay that grows between attempts. Each attempt checks a shared
 * paused flag under the pendingRunnables lock, and while paused it parks itself in that list until
 * setPaused(false) resubmits it. Plain Runnables are adapted into tasks that always finish, and
 * task arrays go through CompositeTask, which runs its tasks one after another.
 */
package common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class RetryingExecutor implements Executor {
    /**
     * These are shared instances. Their delay of -1 is never read, because only a RETRY result has
     * its delay consulted.
     */
    private static final Result FINISHED_RESULT = new Result(Status.FINISHED, -1);
    private static final Result CANCEL_RESULT = new Result(Status.CANCEL, -1);
    private final Executor executor;
    private final Handler handler;
    private boolean paused = false;
    private final List<Runnable> pendingRunnables = new ArrayList();

    class CompositeTask implements Task {
        private final List<? extends Task> tasks;

        CompositeTask(List<? extends Task> list) {
            // The list is copied because Arrays.asList from scheduleAll is fixed-size and run
            // removes finished tasks from the front. The copy also leaves the caller's list
            // untouched.
            this.tasks = new ArrayList(list);
        }

        @Override
        public Result run() {
            if (this.tasks.isEmpty()) {
                return RetryingExecutor.finishedResult();
            }
            // Only the head task runs per attempt. FINISHED drops it and schedules the composite
            // afresh with the 30000 ms default. RETRY propagates, so the same head is retried with
            // backoff, and CANCEL leaves the remaining tasks unrun.
            Result result = ((Task) this.tasks.get(0)).run();
            if (result.status == Status.FINISHED) {
                this.tasks.remove(0);
                RetryingExecutor.this.schedule(this);
            }
            return result;
        }
    }

    public interface Task {
        Result run();
    }

    public static class Result {
        private final long delay;
        private final Status status;

        private Result(Status status, long delay) {
            this.status = status;
            this.delay = delay;
        }
    }

    public enum Status {
        FINISHED,
        RETRY,
        CANCEL
    }

    public static Result retryResult() {
        // A delay of -1 tells scheduleWithDelay to use its current default delay instead.
        return new Result(Status.RETRY, -1);
    }

    public static Result retryResult(long delay) {
        return new Result(Status.RETRY, delay);
    }

    public static Result finishedResult() {
        return FINISHED_RESULT;
    }

    public static Result cancelResult() {
        return CANCEL_RESULT;
    }

    public static RetryingExecutor fromLooper(Looper looper) {
        // The executor runs tasks inline on the calling thread, while retries are posted to the
        // looper's thread.
        return new RetryingExecutor(new Handler(looper), Runnable::run);
    }

    public RetryingExecutor(Handler handler, Executor executor) {
        this.handler = handler;
        this.executor = executor;
    }

    @Override
    public void execute(Runnable runnable) {
        schedule(() -> {
            runnable.run();
            return RetryingExecutor.finishedResult();
        });
    }

    public void schedule(Task task) {
        scheduleWithDelay(task, 30000L);
    }

    public void scheduleAll(Task... taskArr) {
        schedule(new CompositeTask(Arrays.asList(taskArr)));
    }

    public void scheduleWithDelay(final Task task, final long defaultDelay) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // While paused, the attempt is parked and re-run once resumed.
                synchronized (RetryingExecutor.this.pendingRunnables) {
                    if (RetryingExecutor.this.paused) {
                        RetryingExecutor.this.pendingRunnables.add(this);
                        return;
                    }
                }
                Result result = task.run();
                if (result.status == Status.RETRY) {
                    // For example, after schedule, retryResult() waits 30000 ms, and the next
                    // default becomes 60000 and then 120000, where it stays. retryResult(5000)
                    // waits 5000 ms and sets the next default to 10000. postAtTime counts on the
                    // uptime clock and uses the executor as its token.
                    final long delay = result.delay >= 0 ? result.delay : defaultDelay;
                    RetryingExecutor.this.handler.postAtTime(
                            () -> RetryingExecutor.this.scheduleWithDelay(task, RetryingExecutor.this.computeBackoff(delay)),
                            RetryingExecutor.this.executor, SystemClock.uptimeMillis() + delay);
                }
            }
        });
    }

    // Doubles the previous delay, capped at two minutes.
    private long computeBackoff(long delay) {
        if (delay <= 0) {
            // A zero delay resets the next default to 30000 ms rather than doubling to zero.
            return 30000L;
        }
        return Math.min(delay * 2, 120000);
    }

    public void setPaused(boolean pause) {
        // Setting the current value again does nothing. Parked attempts are copied and the list is
        // cleared before they are resubmitted. An attempt that parks again during an inline run
        // therefore lands in the fresh list and not in the one being iterated.
        if (pause != this.paused) {
            synchronized (this.pendingRunnables) {
                this.paused = pause;
                if (!pause && !this.pendingRunnables.isEmpty()) {
                    ArrayList<Runnable> arrayList = new ArrayList<>(this.pendingRunnables);
                    this.pendingRunnables.clear();
                    for (Runnable runnable : arrayList) {
                        this.executor.execute(runnable);
                    }
                }
            }
        }
    }
}
