/*
 * Immutable value holding four time readings: a device timestamp and a server timestamp in
 * nanoseconds, plus the server offset in both nanoseconds and milliseconds. The constructor takes
 * them in that order, and only the two offsets have getters, while equals, hashCode and toString
 * cover all four fields.
 */
package o;

public final class InvalidPayloadFormatException {
    private final long deviceTimeNs;
    private final long serverTimeNs;
    private final long serverTimeOffsetNs;
    private final long serverTimeOffsetMs;

    public InvalidPayloadFormatException(long deviceTimeNs, long serverTimeNs, long serverTimeOffsetNs, long serverTimeOffsetMs) {
        this.deviceTimeNs = deviceTimeNs;
        this.serverTimeNs = serverTimeNs;
        this.serverTimeOffsetNs = serverTimeOffsetNs;
        this.serverTimeOffsetMs = serverTimeOffsetMs;
    }

    public final long getServerTimeOffsetNs() {
        return this.serverTimeOffsetNs;
    }

    public final long getServerTimeOffsetMs() {
        return this.serverTimeOffsetMs;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also turns away null, so two instances are equal only when every one
        // of the four fields matches.
        if (!(obj instanceof InvalidPayloadFormatException)) {
            return false;
        }
        InvalidPayloadFormatException invalidPayloadFormatException = (InvalidPayloadFormatException) obj;
        if (this.deviceTimeNs != invalidPayloadFormatException.deviceTimeNs) {
            return false;
        }
        if (this.serverTimeNs != invalidPayloadFormatException.serverTimeNs) {
            return false;
        }
        if (this.serverTimeOffsetNs != invalidPayloadFormatException.serverTimeOffsetNs) {
            return false;
        }
        if (this.serverTimeOffsetMs != invalidPayloadFormatException.serverTimeOffsetMs) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the four field hashes with the usual 31 multiplier in declaration order, so
        // instances that are equal always hash alike; overflow simply wraps around.
        return ((((Long.hashCode(this.deviceTimeNs) * 31) + Long.hashCode(this.serverTimeNs)) * 31) + Long.hashCode(this.serverTimeOffsetNs)) * 31 + Long.hashCode(this.serverTimeOffsetMs);
    }

    @Override
    public String toString() {
        return "TimeInfo(deviceTimeNs=" + this.deviceTimeNs + ", serverTimeNs=" + this.serverTimeNs + ", serverTimeOffsetNs=" + this.serverTimeOffsetNs + ", serverTimeOffsetMs=" + this.serverTimeOffsetMs + ")";
    }
}
