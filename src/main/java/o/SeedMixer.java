/*
 * Builds a four-word long state from two ints, then updates it one slot at a time using a separate
 * carry array. seed must produce the state first, and both arrays passed to mixState need at least
 * four elements.
 */
package o;

public class SeedMixer {

    static long[] seed(int high, int low) {
        long[] state = new long[4];
        // Masks stop sign extension: high fills the upper 32 bits and low the lower 32. For
        // example, high 1 and low -1 give 0x00000001FFFFFFFF.
        state[0] = (((long) low) & 0xffffffffL) | ((0xffffffffL & ((long) high)) << 32);
        for (int i = 1; i < 4; i++) {
            // Each word derives from the one before it, so the order of the loop matters.
            state[i] = nextSeedWord(state[i - 1], i);
        }
        return state;
    }

    private static long nextSeedWord(long value, int index) {
        return scramble(value, 1812433253, 30, index);
    }

    static void mixState(long[] state, long[] carry, int i) {
        // The literal is an int, but state is long, so the product is computed in long and wraps
        // on overflow. A negative i gives a negative index and throws.
        long product = state[i % 4] * 2147483085;
        int carryIndex = (i + 2) % 4;
        // Java's % takes the sign of the dividend, so a negative sum yields a negative next.
        long next = (product + carry[carryIndex]) % 2147483647L;
        int target = (i + 3) % 4;
        // This reads the old state[target] before the next line overwrites it. target never equals
        // i % 4 or carryIndex.
        carry[target] = (state[target] * 2147483085 + carry[carryIndex]) / 2147483647L;
        state[target] = next;
    }

    private static long scramble(long value, long multiplier, int shift, int increment) {
        // The shift is arithmetic, so the sign bit is copied into the vacated high bits. The
        // multiply wraps in 64 bits.
        return ((value ^ (value >> shift)) * multiplier) + ((long) increment);
    }
}
