/*
 * Extracts the second dot-separated segment of a string and Base64-decodes it as UTF-8 text,
 * returning null when there are fewer than two segments. Every method also rewrites the shared
 * static counters counter and seed with bitwise arithmetic that reduces to adding a constant
 * modulo 128, and the parity of those sums picks the Base64 flags in decodeValue and decides
 * whether getChars and getValue return their field or throw.
 */
package o;

import android.util.Base64;

import com.solretix.shared.models.exceptions.InvalidInputException;

import java.nio.charset.StandardCharsets;

public final class TokenPayload {
    // Shared state counters; the parity of each step picks the branch, and some branches throw.
    private static int counter = 0;
    private static int seed = 1;
    private char[] chars;
    private String value;

    /**
     * Throws InvalidInputException when Base64.decode returns null; malformed Base64 instead makes
     * Base64.decode throw IllegalArgumentException.
     */
    private static String decodeValue(String encoded) throws InvalidInputException {
        int current = seed;
        int common = current & 0xb;
        // mixed equals seed + 11, so with seed 1 it is 12, which is even and selects flag 8.
        int mixed = common + ((current ^ 0xb) | common);
        counter = mixed % 128;
        byte[] decodedBytes = mixed % 2 != 0 ? Base64.decode(encoded, 41) : Base64.decode(encoded, 8);
        if (decodedBytes != null) {
            String decodedString = new String(decodedBytes, StandardCharsets.UTF_8);
            int state = counter;
            // Equals (counter + 123) % 128.
            seed = ((state ^ 0x7c) + ((state & 0x7c) << 1) - 1) % 128;
            return decodedString;
        }
        throw new InvalidInputException("InvalidInputException", new Throwable("Null decodedBytes"));
    }

    public static String extractSegment(String encodedField) {
        String[] segments;
        int state = counter;
        int either = state | 5;
        int doubled = either << 1;
        int negated = -(~(state & 5) & either);
        int mixed = (doubled ^ negated) + ((negated & doubled) << 1);
        seed = mixed % 128;
        // mixed equals counter + 5, and both branches behave the same; input with no dot, or only
        // a trailing one such as "abc.", splits into one segment because trailing empty strings
        // are dropped, giving null.
        if (mixed % 2 != 0) {
            segments = encodedField.split("\\.");
            if (segments.length <= 1) {
                seed = (counter + 54 - 1) % 128;
                return null;
            }
        } else {
            segments = encodedField.split("\\.");
            if (!(segments.length > 1)) {
                seed = (counter + 54 - 1) % 128;
                return null;
            }
        }
        int current = counter;
        int differing = current ^ 0x51;
        int carry = (current & 0x51) << 1;
        // seed becomes (counter + 81) % 128 before decoding.
        seed = ((differing ^ carry) + ((carry & differing) << 1)) % 128;
        String decoded = decodeValue(segments[1]);
        int after = seed;
        int orMask = after | 0x49;
        int shifted = orMask << 1;
        int negatedMask = -(~(after & 0x49) & orMask);
        // counter becomes (seed + 73) % 128, using the seed just written by decodeValue.
        counter = ((shifted ^ negatedMask) + ((negatedMask & shifted) << 1)) % 128;
        return decoded;
    }

    public final char[] getChars() {
        int state = counter;
        int common = state & 0x73;
        // mixed equals counter + 115 and next equals reduced + 99; with counter 0, mixed is 115
        // (odd), next is 214 (even), chars is returned and counter becomes 86.
        int mixed = ((state | 0x73) & ~common) + (common << 1);
        int reduced = mixed % 128;
        seed = reduced;
        if (mixed % 2 != 0) {
            char[] chars = this.chars;
            int next = (((reduced ^ 0x63) | (reduced & 0x63)) << 1)
                    - ((reduced & ~0x63) | (~reduced & 0x63));
            counter = next % 128;
            if (next % 2 == 0) {
                return chars;
            }
            throw new NullPointerException();
        }
        throw new NullPointerException();
    }

    public final String getValue() {
        int state = counter;
        // Equals (counter + 67) % 128, but it is overwritten below.
        seed = (((state | 0x44) << 1) - (state ^ 0x44) - 1) % 128;
        String value = this.value;
        // mixed equals counter + 73, so the value is returned only when counter is even; counter 0
        // gives 73 and returns it.
        int mixed = (state & 0x4a) + (state | 0x4a) - 1;
        seed = mixed % 128;
        if (mixed % 2 != 0) {
            return value;
        }
        throw new NullPointerException();
    }
}
