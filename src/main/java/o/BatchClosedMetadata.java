/*
 * Immutable value record for a closed batch: when it was last used, whether closing was forced,
 * and how many events it held. Equality and hashing both compare all three fields, so two
 * instances with equal values are interchangeable as map keys.
 */
package o;

public final class BatchClosedMetadata {
    private final boolean forcedNew;
    private final long lastUsedMs;
    private final long eventsCount;

    public BatchClosedMetadata(long lastUsedMs, boolean forcedNew, long eventsCount) {
        this.lastUsedMs = lastUsedMs;
        this.forcedNew = forcedNew;
        this.eventsCount = eventsCount;
    }

    public final long getLastUsedMs() {
        return this.lastUsedMs;
    }

    public final boolean isForcedNew() {
        return this.forcedNew;
    }

    public final long getEventsCount() {
        return this.eventsCount;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchClosedMetadata)) {
            return false;
        }
        BatchClosedMetadata metadata = (BatchClosedMetadata) other;
        if (this.lastUsedMs != metadata.lastUsedMs || this.forcedNew != metadata.forcedNew || this.eventsCount != metadata.eventsCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the order lastUsedMs, forcedNew (as 1 or 0), eventsCount with
        // multiplier 31, matching the three fields equals compares.
        int c = Long.hashCode(this.lastUsedMs) * 31;
        boolean forced = this.forcedNew;
        int i = 0;
        if (forced) {
            i = 1;
        }
        return ((c + i) * 31) + Long.hashCode(this.eventsCount);
    }

    @Override
    public String toString() {
        // The printed label is lastTimeWasUsedInMs, not the field name lastUsedMs, so log searches
        // must use that label.
        return "BatchClosedMetadata(lastTimeWasUsedInMs=" + this.lastUsedMs + ", forcedNew=" + this.forcedNew + ", eventsCount=" + this.eventsCount + ")";
    }
}
