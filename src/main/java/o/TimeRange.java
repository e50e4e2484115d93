/*
 * Immutable pair of start and end times in milliseconds, created through a Builder whose two
 * fields default to 0 when their setters are not called.
 */
package o;

public final class TimeRange {

    private static final TimeRange DEFAULT = new Builder().build();

    private final long startMillis;
    private final long endMillis;

    /**
     * Stores both values as given, with no check that the start precedes the end.
     */
    TimeRange(final long startMillis, final long endMillis) {
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    public static Builder builder() {
        return new Builder();
    }

    public long getStartMillis() {
        return startMillis;
    }

    public long getEndMillis() {
        return endMillis;
    }


    /**
     * Each build call makes a new TimeRange from the builder's current fields, so one builder can
     * produce several ranges; the setters return the builder so calls chain.
     */
    public static final class Builder {
        private long startMillis = 0L;
        private long endMillis = 0L;

        Builder() {
        }

        public TimeRange build() {
            return new TimeRange(this.startMillis, this.endMillis);
        }

        public Builder setStartMillis(final long startMillis) {
            this.startMillis = startMillis;
            return this;
        }

        public Builder setEndMillis(final long endMillis) {
            this.endMillis = endMillis;
            return this;
        }

    }
}
