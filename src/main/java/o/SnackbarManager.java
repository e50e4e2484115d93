/*
 * Keeps one current record and at most one pending record, each holding a weak link to a Callback,
 * and decides which one is shown, dismissed or timed out. Public methods take the lock, look up
 * the caller's record by identity, and then change current or pending. Timeouts are delayed
 * messages on a main-looper Handler, using the record as both payload and removal token. When
 * current is cleared, showNext moves pending into current and calls its show().
 */
package o;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class SnackbarManager {

    private static SnackbarManager instance;

    /**
     * Creates the single instance on the first call and returns the same one after that.
     */
    public static SnackbarManager getInstance() {

        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;

    }


    /**
     * show() runs when the record becomes current; onDismiss receives the event code, which is 4
     * when a newer show displaces it, 2 on timeout, or the code passed to dismiss(Callback, int).
     */
    public interface Callback {
        void onDismiss(int event);
        void show();
    }


    private SnackbarManager() {

        final SnackbarManager outer = this;
        // Bound to the main looper, so onTimeout always runs on the main thread, whatever thread
        // scheduled it.
        handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message message) {
                switch (message.what) {
                    case MSG_TIMEOUT:
                        outer.onTimeout((Record) message.obj);
                        return true;
                }
                return false;
            }
        });
    }

    // Lock guarding the current and pending records
    private final Object lock = new Object();

    private final Handler handler;

    private static final int MSG_TIMEOUT = 0;

    private static final int SHORT_DURATION_MS = 1500;
    private static final int LONG_DURATION_MS = 2750;

    /**
     * A second show for a new callback replaces pending, so an older waiting record is dropped
     * without being called back.
     */
    private Record current;
    private Record pending;

    /**
     * A callback that is already current only gets its new duration and a restarted timer.
     * Otherwise its record becomes pending, and the current one is asked to dismiss with event 4.
     */
    public void show(int duration, Callback callback) {
        synchronized (lock) {
            if (this.isCurrent(callback)) {
                current.duration = duration;
                handler.removeCallbacksAndMessages(current);
                scheduleTimeout(current);
                return;
            } else if (this.isPending(callback)) {
                pending.duration = duration;
            } else {
                pending = new Record(duration, callback);
            }
            // If current is null, or its callback was collected so dismiss returns false, pending
            // is shown at once; otherwise it waits until cancel clears current.
            if (current == null || !dismiss(current, 4)) {
                current = null;
                showNext();
            }
        }
    }

    /**
     * Dismisses the record of the given {@link Callback}.
     * This is safe to call from any thread.
     */
    public void dismiss(Callback callback, int event) {
        synchronized (lock) {
            if (this.isCurrent(callback)) {
                dismiss(current, event);
            } else if (this.isPending(callback)) {
                dismiss(pending, event);
            }
        }
    }

    /**
     * Clears the current record of the given {@link Callback} without calling it back
     * and shows the pending one, if any.
     * This is safe to call from any thread.
     */
    public void cancel(Callback callback) {
        synchronized (lock) {
            if (this.isCurrent(callback)) {
                // No onDismiss call here, unlike dismiss; the next record is shown straight away.
                current = null;

                if (this.pending != null) {
                    showNext();
                }
            }
        }
    }

    public void restartTimeout(Callback callback) {
        synchronized (lock) {
            if (this.isCurrent(callback)) {
                scheduleTimeout(current);
            }
        }
    }

    /**
     * Pausing removes the queued timeout message; resume schedules the full duration again, not
     * the time that was left.
     */
    public void pause(Callback callback) {
        synchronized (lock) {
            if (this.isCurrent(callback) && !current.paused) {
                current.paused = true;

                handler.removeCallbacksAndMessages(current);
            }
        }
    }

    public void resume(Callback callback) {
        synchronized (lock) {
            if (this.isCurrent(callback) && current.paused) {
                current.paused = false;

                scheduleTimeout(current);
            }
        }
    }

    public boolean isShowing(Callback callback) {
        synchronized (lock) {
            return this.isCurrent(callback) || this.isPending(callback);
        }
    }

    /**
     * If the pending callback was collected, nothing is shown and current stays null.
     */
    private void showNext() {
        if (pending != null) {

            current = pending;
            pending = null;

            final Callback callback = current.callback.get();

            if (callback != null) {
                callback.show();
            } else {
                // If we don't have a callback, then set current to null which
                // will then cause the next item to be shown
                current = null;
            }
        }
    }

    /**
     * Returns false when the callback has been collected, which show() treats as nothing being on
     * screen.
     */
    private boolean dismiss(Record record, int event) {
        final Callback callback = record.callback.get();
        if (callback != null) {
            handler.removeCallbacksAndMessages(record);
            callback.onDismiss(event);
            return true;
        }
        return false;
    }

    private boolean isCurrent(Callback callback) {
        return current != null && current.matches(callback);
    }

    private boolean isPending(Callback callback) {
        return pending != null && pending.matches(callback);
    }

    /**
     * Example: duration 3000 waits 3000 ms, -1 waits 1500 ms, and 0 or -3 fall back to 2750 ms.
     */
    private void scheduleTimeout(Record record) {
        if (record.duration == -2) {
            // A duration of -2 never times out
            return;
        }

        int durationMs = LONG_DURATION_MS;
        if (record.duration > 0) {
            durationMs = record.duration;
        } else if (record.duration == -1) {
            durationMs = SHORT_DURATION_MS;
        }

        // Clearing first keeps at most one timeout message per record.
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, MSG_TIMEOUT, record), durationMs);
    }

    void onTimeout(Record record) {
        synchronized (lock) {
            // Drops a message whose record is no longer current or pending, such as one sent just
            // before cancel.
            if (current == record || pending == record) {
                dismiss(record, 2);
            }
        }
    }


    /**
     * The weak reference keeps the manager from holding a callback alive; matches compares by
     * identity, and a null argument never matches.
     */
    static class Record {
        final WeakReference<Callback> callback;
        int duration;
        boolean paused;

        Record(int duration, Callback callback) {
            this.callback = new WeakReference<>(callback);
            this.duration = duration;
        }

        boolean matches(Callback callback) {
            return callback != null && this.callback.get() == callback;
        }
    }



}
