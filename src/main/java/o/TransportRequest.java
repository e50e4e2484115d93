/*
 * Describes a transport request by its name, extra arguments, thread policy, logger and payload
 * converter. Instances are built through an abstract Builder, whose default implementation is
 * PendingResultUtil.DefaultBuilder.
 */
package o;

abstract class TransportRequest {
    public abstract String getName();

    abstract PayloadConverter<?, byte[]> createConverter();

    public abstract ServiceSpecificExtraArgs getExtraArgs();

    public abstract ThreadPolicy getThreadPolicy();

    abstract GmsLogger<?> getLogger();

    public byte[] serializeToBytes() {
        // Serialization applies the converter to the logger's payload. The raw cast lets the
        // wildcard-typed converter accept that payload, so a mismatched payload type can fail only
        // at runtime.
        return (byte[]) ((PayloadConverter) this.createConverter()).apply(this.getLogger().getPayload());
    }

    public static Builder newBuilder() {
        return new PendingResultUtil.DefaultBuilder();
    }

    public static abstract class Builder {
        public abstract Builder setExtraArgs(ServiceSpecificExtraArgs extraArgs);

        public abstract Builder setName(String name);

        public abstract TransportRequest build();

        abstract Builder setThreadPolicy(ThreadPolicy threadPolicy);

        abstract Builder setLogger(GmsLogger<?> logger);

        abstract Builder setConverter(PayloadConverter<?, byte[]> converter);
    }

}
