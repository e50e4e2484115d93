/*
 * Reports app foreground and background transitions to GestureDispatcher by observing the
 * process-wide lifecycle. register() lazily installs one shared observer. ON_START skips the first
 * launch and afterwards reports the main thread's page id as a return to foreground. Every ON_STOP
 * reports it as a move to background. Each handler first checks a remainder test on the static
 * arithmetic fields and rewrites them only when it fails.
 */
package com.belnevio.touch;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;

import o.LifecycleEventHandler;
import o.LifecycleListener;
import o.ProcessOwnerProvider;

public class ForegroundTracker implements LifecycleListener {
    /**
     * Single process-wide observer, created once under the lock in register().
     */
    private static ForegroundTracker instance;
    private static final Object lock = new Object();
    /**
     * Cleared at the end of the first ON_START handler.
     */
    private boolean initialState = true;

    public static int offset;
    public static int multiplier;
    public static int modulus;
    public static int expectedRemainder;

    public static int seed() {
        return 17;
    }

    static {
        offset = 1;
        multiplier = 94;
        modulus = 2;
        int current = multiplier;
        // With offset 1, multiplier 94 and modulus 2, the test computes 94 * 95 = 8930, which is
        // even, so the fallback values are not applied.
        if (current * (offset + current) % modulus != 0) {
            multiplier = 31;
            offset = 7;
        }
    }

    public static void register() {
        // Unsynchronized fast check. The second check under the lock stops two racing callers from
        // adding two observers.
        if (instance != null) {
            return;
        }
        synchronized (lock) {
            if (instance != null) {
                return;
            }
            instance = new ForegroundTracker();
            ProcessOwnerProvider.getOwner().getLifecycle().addObserver(instance);
        }
    }

    @LifecycleEventHandler(event = Lifecycle.Event.ON_START)
    public void onAppStart() {
        // The first ON_START is the app launch, not a return from the background.
        if (!initialState) {
            GestureDispatcher.getDispatcher()
                             .appMovedToForeground(
                                GestureDispatcher.getDispatcher()
                                                 .getPageIdForMainThread(Looper
                                                                             .getMainLooper()
                                                                             .getThread()
                                                                             .getId()));
            return;
        }
        int multiplier2 = multiplier;
        int offset2 = offset;
        int i = modulus;
        int i2 = expectedRemainder;
        // With the initial values, 95 * 94 % 2 is 0, which matches the default expectedRemainder
        // of 0, so nothing is rewritten unless other code changed these public fields.
        if ((offset2 + multiplier2) * multiplier2 % i != i2) {
            multiplier = 37;
            expectedRemainder = (seed());
            if (multiplier * (offset + multiplier) % modulus != 0) {
                multiplier = seed();
                expectedRemainder = (seed());
            }
        }

        initialState = false;
    }

    @LifecycleEventHandler(event = Lifecycle.Event.ON_STOP)
    public void onAppStop() {
        int multiplier2 = multiplier;
        int offset2 = offset;
        int i = modulus;
        int i2 = expectedRemainder;
        if ((offset2 + multiplier2) * multiplier2 % i != i2) {
            multiplier = 71;
            expectedRemainder = 49;
            multiplier = seed();
            expectedRemainder = 11;
        }
        // Unlike ON_START, this is sent on every stop, including the first.
        GestureDispatcher.getDispatcher()
                         .appMovedToBackground(
                             GestureDispatcher.getDispatcher()
                                              .getPageIdForMainThread(Looper.getMainLooper()
                                                                            .getThread()
                                                                            .getId()));
    }
}
