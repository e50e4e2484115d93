/*
 * Runs registered callbacks once per display frame, driven by Choreographer, with getInstance
 * keeping one instance per thread in a ThreadLocal. post adds a callback once, with an optional
 * delay, and requests a frame when the list was empty. On each frame FrameRunner stamps the time,
 * runs every non-null callback whose deadline has passed, compacts removed slots and requests
 * another frame while any callback remains. remove nulls a slot instead of shrinking the list, so
 * it can be called from inside onFrame without disturbing the loop.
 */
package app;

import android.os.SystemClock;
import android.view.Choreographer;

import java.util.ArrayList;

import androidx.collection.SimpleArrayMap;

class FrameCallbackHandler {
    private Scheduler scheduler;
    /**
     * Registration order is run order; null entries mark removed callbacks until compact() runs.
     */
    final ArrayList<Callback> callbacks = new ArrayList<>();
    private final FrameRunner runner = new FrameRunner();
    /**
     * Uptime in milliseconds of the latest frame, not the Choreographer's nanosecond timestamp.
     */
    long frameTime = 0;
    /**
     * Set by remove, so compact only scans the list after a slot was nulled.
     */
    private boolean dirty = false;
    /**
     * Absolute uptime deadlines; a callback with no entry runs on every frame.
     */
    private final SimpleArrayMap<Callback, Long> timeouts = new SimpleArrayMap<>();
    public static final ThreadLocal<FrameCallbackHandler> instances = new ThreadLocal<>();

    interface Callback {
        boolean onFrame(long frameTime);
    }

    class FrameRunner {
        FrameRunner() {
        }

        void run() {
            FrameCallbackHandler.this.frameTime = SystemClock.uptimeMillis();
            FrameCallbackHandler.this.runCallbacks(FrameCallbackHandler.this.frameTime);
            // compact() has already run, so this counts only live callbacks; an empty list lets
            // the loop stop until the next post.
            if (FrameCallbackHandler.this.callbacks.size() > 0) {
                FrameCallbackHandler.this.getScheduler().start();
            }
        }
    }

    public static FrameCallbackHandler getInstance() {
        ThreadLocal<FrameCallbackHandler> threadLocal = instances;
        if (threadLocal.get() == null) {
            threadLocal.set(new FrameCallbackHandler());
        }
        return threadLocal.get();
    }

    Scheduler getScheduler() {
        if (this.scheduler == null) {
            this.scheduler = new ChoreographerScheduler(this.runner);
        }
        return this.scheduler;
    }

    public void post(Callback callback, long delay) {
        // Only a post into an empty list requests a frame; later posts rely on the loop already
        // running.
        if (this.callbacks.size() == 0) {
            getScheduler().start();
        }
        // Duplicates are ignored, but a positive delay still replaces the earlier deadline, e.g.
        // post(cb, 100) at uptime 5000 stores 5100.
        if (!this.callbacks.contains(callback)) {
            this.callbacks.add(callback);
        }
        // A zero or negative delay adds no deadline and leaves any earlier one in place.
        if (delay > 0) {
            this.timeouts.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    // Nulls the slot instead of removing it so a running iteration stays valid; compact() cleans up.
    public void remove(Callback callback) {
        this.timeouts.remove(callback);
        int index = this.callbacks.indexOf(callback);
        if (index >= 0) {
            this.callbacks.set(index, null);
            this.dirty = true;
        }
    }

    void runCallbacks(long frameTime) {
        long now = SystemClock.uptimeMillis();
        // Size is re-read on each pass, so callbacks posted during onFrame are appended and can
        // run in this same frame.
        for (int i = 0; i < this.callbacks.size(); i++) {
            Callback callback = this.callbacks.get(i);
            if (callback != null && isReady(callback, now)) {
                callback.onFrame(frameTime);
            }
        }
        compact();
    }

    static class ChoreographerScheduler extends Scheduler {
        /**
         * frameTimeNanos is ignored; the runner samples uptime itself.
         */
        private final Choreographer.FrameCallback callback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                ChoreographerScheduler.this.runner.run();
            }
        };
        private final Choreographer choreographer = Choreographer.getInstance();

        ChoreographerScheduler(FrameRunner frameRunner) {
            super(frameRunner);
        }

        @Override
        void start() {
            // Each postFrameCallback covers one frame only, which is why the runner calls start
            // again.
            this.choreographer.postFrameCallback(this.callback);
        }
    }

    // A callback is ready when it has no pending delay or its delay has passed.
    private boolean isReady(Callback callback, long now) {
        Long deadline = this.timeouts.get(callback);
        if (deadline == null) {
            return true;
        }
        // Strict comparison: with deadline 5100, now 5100 waits and now 5101 runs; the deadline is
        // then dropped so later frames skip the check.
        if (deadline < now) {
            this.timeouts.remove(callback);
            return true;
        }
        return false;
    }

    private void compact() {
        if (this.dirty) {
            // Iterating backwards keeps indices not yet visited from shifting as entries are
            // removed.
            for (int size = this.callbacks.size() - 1; size >= 0; size--) {
                if (this.callbacks.get(size) == null) {
                    this.callbacks.remove(size);
                }
            }
            this.dirty = false;
        }
    }

    abstract static class Scheduler {
        final FrameRunner runner;

        abstract void start();

        Scheduler(FrameRunner frameRunner) {
            this.runner = frameRunner;
        }
    }
}
