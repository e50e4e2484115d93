/*
 * Immutable settings object built in two steps: builder(key) fixes the key, and optional setters
 * fill in the version code, listener and timing before build copies them into final fields. Values
 * never set keep the builder defaults: version code 0, listener null, delay and timeout -1.
 */
package o;

public final class CollectionConfig {
    private final String key;
    private final int versionCode;
    private final DataCollection.Listener listener;
    private final int delay;
    private final int timeout;

    public static final class Builder {
        private DataCollection.Listener listener;
        private int versionCode;
        /**
         * -1 marks timing as not set. setTiming is the only way to change delay and timeout, and
         * it always sets both together.
         */
        private int delay = -1;
        private int timeout = -1;
        private final String key;

        private Builder(String key) {
            this.key = key;
        }

        public Builder setVersionCode(int versionCode) {
            this.versionCode = versionCode;
            return this;
        }

        public Builder setListener(DataCollection.Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setTiming(int delay, int timeout) {
            this.delay = delay;
            this.timeout = timeout;
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values, so one builder can
         * produce several configs.
         */
        public CollectionConfig build() {
            return new CollectionConfig(this);
        }
    }

    private CollectionConfig(Builder builder) {
        this.key = builder.key;
        this.versionCode = builder.versionCode;
        this.listener = builder.listener;
        this.delay = builder.delay;
        this.timeout = builder.timeout;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public String getKey() {
        return this.key;
    }

    public DataCollection.Listener getListener() {
        return this.listener;
    }

    public int getDelay() {
        return this.delay;
    }

    public int getTimeout() {
        return this.timeout;
    }

    public static Builder builder(String key) {
        return new Builder(key);
    }
}
