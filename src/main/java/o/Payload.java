package o;

/**
 * Payload content is exposed both as items and as raw bytes.
 */
public abstract class Payload {

    public abstract Iterable<PayloadItem> getItems();

    public abstract byte[] toBytes();

    /**
     * @return a new builder
     */
    public static Builder newBuilder() {
        // Each call returns a fresh TelemetryLogging.Builder, so builders are not shared.
        return new TelemetryLogging.Builder();
    }

    /**
     * Builder.
     */
    public abstract static class Builder {

        /**
         * @param items payload items
         * @return this builder
         */
        public abstract Builder addItems(Iterable<PayloadItem> items);

        /**
         * @param bytes payload bytes
         * @return this builder
         */
        public abstract Builder setBytes(byte[] bytes);

        /**
         * @return a new payload
         */
        public abstract Payload build();
    }
}
