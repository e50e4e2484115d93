package app;

import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicCounter {
    private final AtomicInteger counter;

    public AtomicCounter(int i) {
        this.counter = new AtomicInteger(i);
    }

    /**
     * Atomic across threads; returns the sum, which wraps past Integer.MAX_VALUE.
     */
    public final int addAndGet(int i) {
        return this.counter.addAndGet(i);
    }
}
