/*
 * Limits how often each named action may happen within a sliding time window. setLimit must be
 * called for an action first; it stores the limit and starts an empty timestamp list. record
 * appends the current time, and tryAcquire checks the count without recording anything, so callers
 * pair the two. Both prune expired times first or last, and one lock guards both maps.
 */
package o;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * A class for rate limiting an action.
 */
public class IdManager {
    /**
     * Per action, the recorded event times in milliseconds; only setLimit creates a list.
     */
    private final Map<String, List<Long>> timestamps = new HashMap();
    private final Map<String, Limit> limits = new HashMap();
    private final Object lock = new Object();
    private final EventLogEncoder clock;

    public enum Status {
        OVER,
        UNDER
    }

    static final class Limit {
        final int maxCount;
        final long windowMillis;

        Limit(int maxCount, long windowMillis) {
            this.maxCount = maxCount;
            this.windowMillis = windowMillis;
        }
    }

    public IdManager(EventLogEncoder clock) {
        this.clock = clock;
    }

    public IdManager() {
        this(EventLogEncoder.INSTANCE);
    }

    public void record(String action) {
        synchronized (this.lock) {
            List<Long> entries = this.timestamps.get(action);
            Limit limit = this.limits.get(action);
            long t = this.clock.now();
            // Actions with no limit set are ignored, and nothing is stored for them.
            if (entries == null || limit == null) {
                return;
            }
            entries.add(Long.valueOf(t));
            prune(entries, limit, t);
        }
    }

    public Result tryAcquire(String action) {
        synchronized (this.lock) {
            List<Long> entries = this.timestamps.get(action);
            Limit limit = this.limits.get(action);
            long t = this.clock.now();
            // An action with no limit yields null rather than UNDER.
            if (entries == null || limit == null) {
                return null;
            }
            prune(entries, limit, t);
            if (entries.size() >= limit.maxCount) {
                // The wait lasts until the oldest entry still counting against the limit expires.
                // Example: max 3 per 1000 ms, entries 100, 200, 300, now 500: get(0) is 100, so
                // 1000 - 500 + 100 = 600 ms, and at 1100 prune drops 100.
                return new Result(Status.OVER, (limit.windowMillis - t) + entries.get(entries.size() - limit.maxCount).longValue());
            }
            return new Result(Status.UNDER, 0);
        }
    }

    public void setLimit(String action, int actionsPerWindow, long windowSize, TimeUnit windowUnit) {
        synchronized (this.lock) {
            this.limits.put(action, new Limit(actionsPerWindow, windowUnit.toMillis(windowSize)));
            // Setting a limit again also discards the action's recorded history.
            this.timestamps.put(action, new ArrayList());
        }
    }

    // Drops timestamps that are no longer inside the limit's window.
    private void prune(List<Long> entries, Limit limit, long now) {
        // Iterating over a copy allows removal inside the loop; an entry expires once now reaches
        // its time plus the window.
        for (Long timestamp : new ArrayList<>(entries)) {
            long t = timestamp.longValue();
            if (now >= limit.windowMillis + t) {
                entries.remove(Long.valueOf(t));
            }
        }
    }

    public static final class Result {
        private final Status status;
        private final long retryAfterMillis;

        public Result(Status status, long retryAfterMillis) {
            this.status = status;
            this.retryAfterMillis = retryAfterMillis;
        }

        public Status getStatus() {
            return this.status;
        }

        public long getRetryAfter(TimeUnit unit) {
            return unit.convert(this.retryAfterMillis, TimeUnit.MILLISECONDS);
        }
    }
}
