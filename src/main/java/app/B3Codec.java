/*
 * Reads and writes B3 multi-header trace context. Extractor scans carrier headers for the trace
 * ID, span ID and sampled flag, and also copies headers named in its map into tags. Injector
 * writes the trace and span IDs as lowercase hex, plus a sampled value of 1 or 0 when a priority
 * exists. Extraction returns null when nothing usable is found or a RuntimeException occurs, and a
 * zero trace ID yields a TagContext only if tags were captured.
 */
package app;

import java.math.BigInteger;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * B3 header constants and utilities.
 */
class B3Codec {

    private static final String SAMPLED_TRUE = String.valueOf(1);
    private static final String SAMPLED_FALSE = String.valueOf(0);

    /**
     * Returns the "X-B3-Sampled" header value when it is {@code false}.
     */
    static String sampledFalse() {
        return SAMPLED_FALSE;
    }

    /**
     * Returns the "X-B3-Sampled" header value when it is {@code true}.
     */
    static String sampledTrue() {
        return SAMPLED_TRUE;
    }

    /**
     * B3 multi-header reader.
     */
    public static class Extractor implements HttpCodec.HeaderExtractor {
        // Lowercased header names mapped to the tag names their values are stored under
        private final Map<String, String> keyMap = new HashMap<>();

        /**
         * Names are trimmed and lowercased with Locale.US so they match the lowercased carrier
         * keys in extract.
         */
        public Extractor(Map<String, String> injectFormatToTag) {
            for (Map.Entry<String, String> entry: injectFormatToTag.entrySet()) {
                keyMap.put(entry.getKey().trim().toLowerCase(Locale.US), entry.getValue());
            }
        }

        @Override
        public SpanContext extract(HeaderCarrier carrier) {
            try {
                // The shared empty map is replaced by a HashMap only when the first mapped header
                // is found.
                Map<String, String> extracted = Collections.emptyMap();
                BigInteger traceId = BigInteger.ZERO;
                BigInteger spanId = BigInteger.ZERO;
                // MIN_VALUE marks that no sampled header was seen.
                int samplingFlags = Integer.MIN_VALUE;
                Iterator<Map.Entry<String, String>> iterator = carrier.iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, String> kv = iterator.next();
                    String key = kv.getKey().toLowerCase(Locale.US);
                    String value = kv.getValue();
                    if (value == null) continue;

                    if ("X-B3-TraceId".equalsIgnoreCase(key)) {
                        int length = value.length();
                        // Over 32 characters resets the ID to zero, and continue also skips tag
                        // capture for this header; a later valid trace header can still set it.
                        if (length > 32) {
                            traceId = BigInteger.ZERO; // invalid
                            continue;
                        }

                        // If a 128-bit trace ID, extract the lower 64 bits
                        String lower64Bits = length > 16 ? value.substring(length - 16) : value;
                        traceId = HttpCodec.parseBigInteger(lower64Bits, 16);
                    } else if ("X-B3-SpanId".equalsIgnoreCase(key)) {
                        spanId = HttpCodec.parseBigInteger(value, 16);
                    } else if ("X-B3-Sampled".equalsIgnoreCase(key)) {
                        samplingFlags = parseSampled(value);
                    }

                    if (keyMap.containsKey(key)) {
                        if (extracted.isEmpty()) {
                            extracted = new HashMap<>();
                        }
                        extracted.put(keyMap.get(key), HttpCodec.decodeValue(value));
                    }
                }
                if (BigInteger.ZERO.equals(traceId)) {
                    return extracted.isEmpty() ? null : new TagContext(null, extracted);
                }

                ExtractedContext result =
                        new ExtractedContext(
                                traceId,
                                spanId,
                                samplingFlags,
                                null,
                                Collections.emptyMap(),
                                extracted);
                result.prepare();
                return result;
            } catch (RuntimeException e) {
                return null;
            }
        }

        private int parseSampled(String sampled) {
            // Only exactly 1 maps to 1, so "2" gives 0 like "0" does.
            return Integer.parseInt(sampled) == 1 ? 1 : 0;
        }
    }

    /**
     * B3 multi-header writer.
     */
    public static class Injector implements HttpCodec.HeaderInjector {
        @Override
        public void inject(
                Status status, HeaderWriter carrier) {
            try {
                // BigInteger.toString(16) writes no leading zeros.
                carrier.put("X-B3-TraceId", status.getTraceId().toString(16).toLowerCase(Locale.US));
                carrier.put("X-B3-SpanId", status.getSpanId().toString(16).toLowerCase(Locale.US));
                if (status.hasSamplingPriority()) {
                    carrier.put("X-B3-Sampled", samplingValue(status.getSamplingPriority()));
                }
            } catch (NumberFormatException swallowed) {
            }
        }

        private String samplingValue(int sampledFlag) {
            // Any positive priority gives "1"; zero or a negative value gives "0".
            return sampledFlag > 0 ? sampledTrue() : sampledFalse();
        }
    }
}
