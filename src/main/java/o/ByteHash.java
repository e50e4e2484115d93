/*
 * Computes a 64-bit hash of a UTF-8 string or of a byte range, choosing one of four routines by
 * length: 0–16, 17–32, 33–64 and over 64 bytes. Each routine reads little-endian words through
 * fetch32 and fetch64 and mixes them with the three constants, rotations and multiplies. It then
 * folds pairs of values through hashCombine, whose multiplier depends on the length. The class
 * keeps no mutable state, and all long arithmetic wraps silently on overflow.
 */
package o;

import java.nio.charset.StandardCharsets;

/** 64-bit hash of byte data, split into separate paths by input length. */
public final class ByteHash {

    private static final long k0 = -7286425919675154353L;
    private static final long k1 = -5435081209227447693L;
    private static final long k2 = -4348849565147123417L;

    public static long hash(String input) {
        // Encoding as UTF-8 makes the result independent of the platform charset. A non-ASCII
        // character adds several bytes, so it can move a string into a different length routine.
        byte[] byteArray = input.getBytes(StandardCharsets.UTF_8);
        return hashBytes(byteArray, 0, byteArray.length);
    }

    static long hashBytes(byte[] datum, int start, int length) {
        // The bounds are inclusive. Length 16 uses the first routine, 32 the second, 64 the third,
        // and 65 or more goes to hashLarge.
        return (length <= 32) ? ((length <= 16) ? hashLen0to16(datum, start, length) :
                hashLen17to32(datum, start, length)) :
                (length <= 64) ? hashLen33to64(datum, start, length) : hashLarge(datum, start, length);
    }

    /**
     * Masking with 0xFF stops sign extension, so the result lies in [0, 2^32). For example, bytes
     * 01 02 03 04 give 0x04030201. Bytes x through x+3 must exist, or the array access throws.
     */
    static long fetch32(byte[] p, int x) { // Little Endian
        long result = 0;
        for (int shift = 0; shift < 4; shift++, x++) {
            result |= ((long) p[x] & 0xFF) << (8 * shift);
        }
        return result;
    }

    /**
     * The byte at x+7 lands in the top 8 bits, so the result can be negative. Bytes x through x+7
     * must be in range.
     */
    static long fetch64(byte[] p, int x) { // Little Endian
        long result = 0;
        for (int shift = 0; shift < 8; shift++, x++) {
            result |= ((long) p[x] & 0xFF) << (8 * shift);
        }
        return result;
    }

    /*
     * Mixes the 32 bytes at x with the seeds a and b and writes a 16-byte result to output.
     */
    private static void weakHashInto(byte[] s, int x, long a, long b, long[] output) {
        long w = fetch64(s, x);
        long xx = fetch64(s, x + 8);
        long y = fetch64(s, x + 16);
        long zz = fetch64(s, x + 24);
        a += w;
        b = Long.rotateRight(b + a + zz, 21);
        long c = a;
        a += xx + y;
        b += Long.rotateRight(a, 44);
        // The result goes into the caller's array, so passing vs or ws updates that running state
        // in place.
        output[0] = a + zz;
        output[1] = b + c;
    }

    private static long hashLen0to16(byte[] s, int x, int length) {
        // For 8–16 bytes it reads the first and last 8-byte words, which overlap below 16. Length
        // 10, for example, reads bytes 0–7 and 2–9, so every byte is covered.
        if (length >= 8) {
            // Folding the length into the multiplier keeps inputs of different lengths with
            // identical boundary words apart.
            long mul = k0 + length * 2L;
            long a = fetch64(s, x) + k0;
            long b = fetch64(s, x + length - 8);
            long c = Long.rotateRight(b, 37) * mul + a;
            long d = (Long.rotateRight(a, 25) + b) * mul;
            return hashCombine(c, d, mul);
        }
        // For 4–7 bytes it reads the first and last 4-byte words, which overlap in the same way.
        if (length >= 4) {
            long mul = k0 + length * 2L;
            long a = fetch32(s, x);
            return hashCombine(length + (a << 3), fetch32(s, x + length - 4), mul);
        }
        // For 1–3 bytes it samples the first, middle (length >> 1) and last bytes. Length 1 reads
        // index 0 three times, and length 3 reads indices 0, 1 and 2.
        if (length > 0) {
            byte a = s[x];
            byte b = s[x + (length >> 1)];
            byte c = s[x + (length - 1)];
            long y = (a & 255) + ((b & 255) << 8);
            long z = length + ((c & 255) << 2);
            return shiftMix(y * k0 ^ z * k2) * k0;
        }
        // Empty input always hashes to k0, whatever the start offset.
        return k0;
    }

    /**
     * Words at offsets 0, 8, length-16 and length-8 together cover all bytes. For length 17 the
     * last two overlap the first two almost entirely.
     */
    private static long hashLen17to32(byte[] s, int x, int length) {
        long mul = k0 + length * 2L;
        long a = fetch64(s, x) * k1;
        long b = fetch64(s, x + 8);
        long c = fetch64(s, x + length - 8) * mul;
        long d = fetch64(s, x + length - 16) * k0;
        return hashCombine(
                Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d,
                a + Long.rotateRight(b + k0, 18) + c,
                mul
        );
    }

    /**
     * The first stage matches the 17–32 routine. Its intermediates y and z then seed a second
     * stage over the words at 16, 24, length-32 and length-24.
     */
    private static long hashLen33to64(byte[] s, int x, int length) {
        long mul = k0 + length * 2L;
        long a = fetch64(s, x) * k0;
        long b = fetch64(s, x + 8);
        long c = fetch64(s, x + length - 8) * mul;
        long d = fetch64(s, x + length - 16) * k0;
        long y = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
        long z = hashCombine(
                y,
                a + Long.rotateRight(b + k0, 18) + c,
                mul
        );
        long e = fetch64(s, x + 16) * mul;
        long f = fetch64(s, x + 24);
        long g = (y + fetch64(s, x + length - 32)) * mul;
        long h = (z + fetch64(s, x + length - 24)) * mul;
        return hashCombine(
                Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h,
                e + Long.rotateRight(f + a, 18) + g,
                mul
        );
    }

    /*
     * Inputs over 64 bytes: processes 64-byte blocks, then the last 64 bytes of the input.
     */
    private static long hashLarge(byte[] s, int x, int length) {
        long x1 = 81;
        long y = x1 * k1 + 113;
        long z = shiftMix(y * k0 + 113) * k0;
        long[] vs = new long[2];
        long[] ws = new long[2];
        long u = x1 * k0 + fetch64(s, x);
        // bend marks the end of the blocks the loop consumes, leaving at least one trailing byte.
        // For length 100: (99/64)*64 = 64, so the loop covers bytes 0–63.
        int bend = x + ((length - 1) / 64) * 64;
        // end is the absolute start of the final 64 bytes. For length 100 it is 64 + 35 - 63 = 36,
        // so bytes 36–99 are reread. For length 128 it is 64, exactly the second block.
        int end = bend + ((length - 1) & 63) - 63;
        // Because length exceeds 64, bend is at least x + 64. The loop therefore runs once or
        // more, and since x advances by exactly 64 it stops exactly at bend.
        do {
            long rotateRight = Long.rotateRight(u + y + vs[0] + fetch64(s, x + 8), 37);
            long a = Long.rotateRight(y + vs[1] + fetch64(s, x + 48), 42);
            u = rotateRight * k1 ^ ws[1];
            y = a * k1 + vs[0] + fetch64(s, x + 40);
            rotateRight = Long.rotateRight(z + ws[0], 33);
            z = rotateRight * k1;

            // The second call sees the z and y already updated in this iteration, so the order of
            // these statements matters.
            weakHashInto(s, x, vs[1] * k1, u + ws[0], vs);
            weakHashInto(s, x + 32, z + ws[1], y + fetch64(s, x + 16), ws);
            // u and z swap roles for the next block
            long swap = u;
            u = z;
            z = swap;
            x += 64;
        } while (x != bend);
        // The multiplier takes the low byte of z, giving k1 plus an even offset from 0 to 510.
        long mul = k1 + ((z & 0xff) << 1);
        // Hash the last 64 bytes of the input.
        x = end;
        // The tail length enters the state here. Length 100 adds 35, so inputs that share their
        // last 64 bytes but differ in length still diverge.
        ws[0] += (length - 1) & 63;
        vs[0] += ws[0];
        ws[0] += vs[0];
        // These steps repeat the loop body on the final block, but use mul instead of k1 and add
        // extra times-9 terms.
        u = Long.rotateRight(u + y + vs[0] + fetch64(s, x + 8), 37);
        y = Long.rotateRight(y + vs[1] + fetch64(s, x + 48), 42);
        u = u * mul ^ ws[1] * 9;
        y = y * mul + vs[0] * 9 + fetch64(s, x + 40);
        z = Long.rotateRight(z + ws[0], 33);
        z *= mul;
        weakHashInto(s, x, vs[1] * mul, u + ws[0], vs);
        weakHashInto(s, x + 32, z + ws[1], y + fetch64(s, x + 16), ws);

        return hashCombine(hashCombine(vs[0], ws[0], mul) + shiftMix(y) * k2 + u,
                hashCombine(vs[1], ws[1], mul) + z, mul);
    }

    /**
     * XORs the top 17 bits into the low bits, so high-order differences also reach the low bits.
     */
    private static long shiftMix(long value) {
        return value ^ (value >>> 47);
    }

    /**
     * Two rounds of XOR, multiply and shiftMix, then a final multiply. Swapping value0 and value1
     * generally gives a different result.
     */
    private static long hashCombine(long value0, long value1, long mul) {
        long a = (value0 ^ value1) * mul;
        a ^= (a >>> 47);
        long b = (value1 ^ a) * mul;
        b ^= (b >>> 47);
        b *= mul;
        return b;
    }
}
