/*
 * Runs actions on the Android main thread and can block the caller until they finish. A call made
 * on the UI thread runs the action right away. Other calls post it through a Handler as a
 * UiAction, with a fresh one-count latch for each post. A waiting caller holds the lock while it
 * awaits that latch, which the action's completion counts down, and gets a UiExecutionException
 * when the action threw or the wait was interrupted. flush aborts the current latch and rejects
 * later off-thread calls until resume.
 */
package internal;

import android.os.Handler;
import android.os.Looper;

import com.soltefen.mobile.tasks.TaskInterruptedException;
import com.soltefen.mobile.work.UiExecutionException;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class UiThreadExecutor implements EventSink {
    public static final SdkLogger logger;
    /**
     * Replaced on every posted call while the lock is held; flush aborts whichever latch is
     * current.
     */
    public AbortableLatch latch;
    /**
     * While set, off-UI-thread calls throw TaskInterruptedException before posting anything.
     */
    public volatile boolean aborted;
    public final LatchFactory latchFactory;
    public final ErrorHandler errorHandler;
    /**
     * Held for the whole post-and-wait sequence, so only one caller at a time waits on the shared
     * uiAction and latch.
     */
    public final Object lock;
    public final Handler handler;
    public final EventSink.ThreadChecker threadChecker;
    public final UiAction uiAction;

    static {
        logger = SdkLogging.forClass(UiThreadExecutor.class);
    }

    /**
     * Wraps an action for posting; run catches failures so the latch is still released and the
     * waiter can report them.
     */
    public class UiAction implements Runnable, UiCompletion {
        /**
         * Set when the action threw or the waiter was interrupted; read and reset by the waiting
         * caller.
         */
        public AtomicBoolean timedOut;
        /**
         * Only waiting posts enable this, so fire-and-forget actions never count down the latch.
         */
        public volatile boolean countDownEnabled;
        public EventSink.Action action;

        public UiAction() {
            timedOut = new AtomicBoolean(false);
        }

        @Override
        public void countDown() {
            if (countDownEnabled) {
                UiThreadExecutor.this.latch.countDown();
            }
            // Drops the finished action; the shared instance gets a new one through setAction on
            // its next use.
            action = null;
        }

        public final void setCountDown(boolean countDownEnabled) {
            this.countDownEnabled = countDownEnabled;
        }

        public void setAction(EventSink.Action action) {
            if (action == null) {
                throw new IllegalArgumentException("UIAction must not be null!");
            }
            this.action = action;
        }

        @Override
        public void run() {
            SdkLogger logger = UiThreadExecutor.logger();
            logger.log('d', "On UI thread about to execute action");
            try {
                action.execute(this);
            } catch (Exception e) {
                UiThreadExecutor.logger().logException('e', "Exception while performing action on ui thread", e);
                // Marks failure so the waiter throws UiExecutionException instead of returning
                // normally.
                timedOut.set(true);
                countDown();
            } catch (OutOfMemoryError e) {
                // Out-of-memory goes to the error handler and releases the waiter without marking
                // failure, so the caller returns normally.
                UiThreadExecutor.this.errorHandler.onOutOfMemory(e);
                countDown();
            }
        }
    }

    public UiThreadExecutor(ErrorHandler errorHandler) {
        // Defaults to a Handler on the main looper, so posted actions run on the main thread.
        this(new MainThreadChecker(), errorHandler, new Handler(Looper.getMainLooper()),
                new LatchFactory());
    }

    public UiThreadExecutor(EventSink.ThreadChecker threadChecker, ErrorHandler errorHandler, Handler handler,
            LatchFactory latchFactory) {
        lock = new Object();
        uiAction = new UiAction();
        this.threadChecker = threadChecker;
        this.errorHandler = errorHandler;
        this.handler = handler;
        this.latchFactory = latchFactory;
    }

    // Runs the action directly on the current thread, without completion tracking.
    public final void cancelAction(EventSink.Action action) {
        action.execute(null);
    }

    public final void runOnMainThread(EventSink.Action action, boolean wait, long timeout) throws TaskInterruptedException {
        // Already on the UI thread, the action runs inline with a null completion and nothing
        // waits on a latch.
        if (threadChecker.isReady()) {
            logger.log('d', "Already running on UIThread");
            cancelAction(action);
        } else {
            synchronized (lock) {
                if (aborted) {
                    throw new TaskInterruptedException();
                } else {
                    latch = latchFactory.create(1);
                    // Waiting calls reuse the shared instance because the held lock admits one
                    // waiter at a time; unawaited posts get their own, so a still-pending one
                    // keeps its action.
                    UiAction uiAction = wait ? this.uiAction : new UiAction();
                    uiAction.setAction(action);
                    uiAction.setCountDown(wait);
                    handler.post(uiAction);
                    if (wait) {
                        String name = Thread.currentThread().getName();
                        try {
                            SdkLogger logger = logger();
                            char severity = 'd';
                            Object[] args = new Object[]{name, latch.hashCode()};
                            logger.log(severity,
                                    "Thread %s is about to wait for UIThread execution completion using lock %d",
                                    args);
                            // A timeout only calls onTimeout; unless timedOut was also set, the
                            // caller then returns normally.
                            if (!latch.await(timeout, TimeUnit.MILLISECONDS)) {
                                action.onTimeout();
                            }
                            logger().log('d', "Thread %s after ui thread execution action", name);
                        } catch (TaskInterruptedException e) {
                            logger().logException('e', "Thread %s aborted by sdk.", e, name);
                            // Rethrown so an aborted wait reaches the caller.
                            throw e;
                        } catch (InterruptedException e) {
                            logger().logException('e', "Thread %s timeout when waiting for ui execution", e, name);
                            // An interrupted wait counts as failure and leads to the
                            // UiExecutionException below.
                            uiAction.timedOut.set(true);
                        }
                        // getAndSet clears the flag, so the next waiting call on the shared
                        // instance starts clean.
                        if (uiAction.timedOut.getAndSet(false)) {
                            logger().log('e', "Failed executing action %s on ui thread.", action);
                            throw new UiExecutionException();
                        }
                    }
                }
            }
        }
    }

    public static SdkLogger logger() {
        return logger;
    }

    @Override
    public void resume() {
        aborted = false;
    }

    @Override
    public void flush() {
        // Aborts the latch a caller may be waiting on, then rejects later off-thread calls until
        // resume.
        if (latch != null) {
            latch.abort();
        }
        aborted = true;
    }

    @Override
    public void register(EventSink.Action action) {
        try {
            // Fire-and-forget: the latch is never counted down, so the timeout value goes unused.
            runOnMainThread(action, false, -1);
        } catch (TaskInterruptedException e) {
            logger().logException('e', "UI execution aborted", e);
        }
    }

    @Override
    public void runAndWait(EventSink.Action action, long timeoutMs) throws TaskInterruptedException {
        runOnMainThread(action, true, timeoutMs);
    }

    public interface UiCompletion {
        void countDown();
    }

    /**
     * Base for actions that ignore timeouts; subclasses supply only perform.
     */
    public abstract static class SimpleAction implements EventSink.Action {
        @Override
        public void onTimeout() {}

        public abstract void perform();

        // Always signals completion, even when the action throws.
        @Override
        public void execute(UiCompletion completion) {
            try {
                perform();
            } finally {
                // completion is null when the action ran inline on the UI thread.
                if (completion != null) {
                    completion.countDown();
                }
            }
        }
    }
}
