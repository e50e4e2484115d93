/*
 * Blanks the values of sensitive keys inside a MaskTarget's byte body, in place. maskFields runs a
 * KeyValueParser over the body. Its listener checks each key span with matchesAt and collects the
 * value ranges of matching keys. Keys whose value never arrived stay in indices, and if parsing
 * throws, the first such key's value is taken to run to the end of the body. Each collected range
 * is then overwritten with byte value 48, and the same target object is returned.
 */
package o;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

public class FieldMasker {
    public static final LogWriter logger = LogWriters.forClass(FieldMasker.class);
    // Start offsets of keys that matched but whose values were not reported yet
    public final ArrayList<Integer> indices = new ArrayList<>();

    /**
     * True when any sensitive key occurs anywhere within body bytes [start, start + length). A
     * substring hit counts, so a key "pin" also matches a key span "spinner". An empty collection
     * gives false.
     */
    public final boolean matchesAt(final int start, final MaskTarget target, final int length, final Collection<byte[]> sensitiveKeys) {
        for (final byte[] key : sensitiveKeys) {
            if (ByteSearch.indexOf(target.getBody(), key, start, start + length) != -1) {
                return true;
            }
        }
        return false;
    }

    public MaskTarget maskFields(final MaskTarget target, final Collection<byte[]> collection) {
        try {
            // indices is instance state shared with the listener, so it is emptied first;
            // otherwise offsets left from an earlier call would feed the parse-error fallback
            // below.
            indices.clear();
            if (!CollectionChecks.isEmpty(collection) && target != null && target.getBody() != null) {
                final ArrayList<Pair<Integer, Integer>> ranges = new ArrayList<>();
                try {
                    new KeyValueParser().parse(target.getBody(), 0, new ParseListener() {
                        @Override
                        public void onKeyValue(final ByteParser.Token token, final byte[] bytes, final int keyStart, final int keyLength, final int valueStart, final int valueLength) {
                            if (matchesAt(keyStart, target, keyLength, (Collection<byte[]>)collection)) {
                                ranges.add(new Pair<>(valueStart, valueStart + valueLength));
                                // Integer.valueOf makes this List.remove(Object), which removes
                                // the pending offset itself; remove(int) would treat keyStart as a
                                // list position.
                                indices.remove(Integer.valueOf(keyStart));
                            }
                        }

                        @Override
                        public void onKey(final byte[] bytes, final int keyStart, final int keyLength) {
                            if (matchesAt(keyStart, target, keyLength, (Collection<byte[]>)collection)) {
                                indices.add(keyStart);
                            }
                        }

                        @Override
                        public void onValue(final ByteParser.Token token, final byte[] bytes, final int start, final int length, final int end) {
                        }
                    });
                }
                catch (final com.soltefen.mobile.a0.d parseError) {
                    // The body could not be parsed to the end: mask everything after the first pending key's separator
                    if (!indices.isEmpty()) {
                        final int keyStart = indices.get(0);
                        if (keyStart != -1) {
                            int valueStart = ByteSearch.indexOf(target.getBody(), ":".getBytes(), keyStart, target.getBody().length);
                            // The pre-increment steps past the colon, and the check requires at
                            // least one byte after it; e.g. a colon at offset 7 in a 12-byte body
                            // masks bytes 8 to 11.
                            if (valueStart != -1 && target.getBody().length > ++valueStart) {
                                ranges.add(new Pair<>(valueStart, target.getBody().length));
                            }
                        }
                    }
                }
                if (!ranges.isEmpty()) {
                    final Iterator<Pair<Integer, Integer>> iterator = ranges.iterator();
                    while (iterator.hasNext()) {
                        final Pair<Integer, Integer> pair = iterator.next();
                        Arrays.fill(target.getBody(), pair.first, pair.second, (byte)48);
                    }
                }
            }
        }
        catch (final Exception ex) {
            // Any other failure, including one while filling, is logged and the target is still
            // returned, possibly with only some ranges already overwritten.
            FieldMasker.logger.logException('e', "Error while trying to mask field ", ex);
            return target;
        }
        return target;
    }
}
