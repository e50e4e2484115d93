/*
 * Reads and writes the traceparent header. TraceparentParser scans a carrier's entries, pulling
 * trace id, span id and sampled flag from traceparent and copying values of configured headers
 * under mapped names. TraceparentWriter formats a status's ids and sampling into a traceparent
 * value on a builder, using the strings "0" and "1" held here for the flag digit.
 */
package o;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

class forceFailureUnlessReady {
    private static final String ZERO = String.valueOf(0);
    private static final String ONE = String.valueOf(1);

    static String getZero() {
        return ZERO;
    }

    static String getOne() {
        return ONE;
    }

    public static class TraceparentParser implements BaseImplementation$ApiMethodImpl.IPackageStatsObserver {
        /**
         * Keys are trimmed and lowercased in US locale at construction; carrier keys are
         * lowercased but not trimmed before matching.
         */
        private final Map<String, String> headers = new HashMap<>();

        public TraceparentParser(Map<String, String> map) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                this.headers.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
            }
        }

        @Override // o.BaseImplementation$ApiMethodImpl.IPackageStatsObserver
        public setSymbol IPackageStatsObserver$Stub(setBatteryVelocity carrier) {
            try {
                // Starts as the immutable empty map and becomes a HashMap on the first matching
                // header. sampled stays Integer.MIN_VALUE when no usable traceparent is seen.
                Map<String, String> mappedHeaders = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                Iterator<Map.Entry<String, String>> iterator = carrier.iterator();
                int sampled = Integer.MIN_VALUE;
                while (iterator.hasNext()) {
                    Map.Entry<String, String> entry = iterator.next();
                    String key = entry.getKey().toLowerCase(Locale.US);
                    String value = entry.getValue();
                    if (value == null) {
                        continue;
                    }
                    if ("traceparent".equalsIgnoreCase(key)) {
                        String[] parts = value.split("-");
                        // A value must split into four dash-separated parts; a wrong count or
                        // version ff skips the entry, including the header copy below, and earlier
                        // ids stay in place.
                        if (parts.length != 4 || "ff".equals(parts[0])) {
                            continue;
                        }
                        int length = parts[1].length();
                        // A trace id longer than 32 characters resets traceId to zero, so no
                        // traced result is built unless a later traceparent entry succeeds.
                        if (length > 32) {
                            traceId = BigInteger.ZERO;
                            continue;
                        }
                        // Only the low 64 bits of the trace id are kept.
                        traceId = BaseImplementation$ApiMethodImpl.asInterface(length > 16 ? parts[1].substring(length - 16) : parts[1], 16);
                        spanId = BaseImplementation$ApiMethodImpl.asInterface(parts[2], 16);
                        sampled = parseSampledFlag(parts[3]);
                    }
                    // This also runs for traceparent, so it is copied as well when configured as a
                    // header.
                    if (this.headers.containsKey(key)) {
                        if (mappedHeaders.isEmpty()) {
                            mappedHeaders = new HashMap<>();
                        }
                        mappedHeaders.put(this.headers.get(key), BaseImplementation$ApiMethodImpl.onGetStatsCompleted(value));
                    }
                }
                // A non-zero trace id gives a full result carrying the copied headers; otherwise
                // the headers alone give a partial result, and with neither the method returns
                // null. A RuntimeException, such as a bad hex flag from parseInt, also ends in
                // null.
                if (!BigInteger.ZERO.equals(traceId)) {
                    getApi result = new getApi(traceId, spanId, sampled, null, Collections.emptyMap(), mappedHeaders);
                    result.asInterface();
                    return result;
                } else if (!mappedHeaders.isEmpty()) {
                    return new setFailedResult(null, mappedHeaders);
                }
            } catch (RuntimeException ignored) {
            }
            return null;
        }

        private int parseSampledFlag(String str) {
            // Flags are read as hex and only the sampled bit is kept, so "01" and "03" give 1.
            return (Integer.parseInt(str, 16) & 1) == 1 ? 1 : 0;
        }
    }

    public static class TraceparentWriter implements BaseImplementation$ApiMethodImpl.Stub {
        @Override // o.BaseImplementation$ApiMethodImpl.Stub
        public void IPackageStatsObserver$Stub(Status status, AutoValue_CrashlyticsReport_Session_Event_Log$Builder builder) {
            try {
                // If the two id values are 255 and 16 and asBinder() is positive, the output is
                // 00-000000000000000000000000000000ff-0000000000000010-01; the sixteen literal
                // zeros pad the trace id to 32 hex characters.
                builder.IPackageStatsObserver$Stub("traceparent", String.format(Locale.US, "00-0000000000000000%016x-%016x-0%s", status.bcc006300630063c(), status.bcc00630063c0063(), flagString(status.asBinder())));
            } catch (NumberFormatException ignored) {
            }
        }

        private String flagString(int i) {
            return i > 0 ? getOne() : getZero();
        }
    }
}
