/*
 * Integer counter whose additions are atomic, so several threads can update it.
 */
package app;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    private final AtomicInteger counter;

    public AtomicCounter(int initialValue) {
        this.counter = new AtomicInteger(initialValue);
    }

    /**
     * Adds delta atomically and returns the new total. A negative delta decrements, and overflow
     * wraps as int does.
     */
    public final int addAndGet(int delta) {
        return this.counter.addAndGet(delta);
    }
}
