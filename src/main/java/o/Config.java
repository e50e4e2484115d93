package o;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Static byte-array helpers. The class holds no state, so every method can be called from any
 * thread.
 */
public class Config {
    /**
     * Concat provided bytes into one byte array. {@code null} arrays are skipped.
     */
    public static byte[] concat(byte[]... byteArrays) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Arrays are appended in argument order. An empty argument list, or all nulls, gives
            // an empty array rather than null.
            for (byte[] bytes : byteArrays) {
                if (bytes != null) {
                    baos.write(bytes);
                }
            }
            return baos.toByteArray();
        } catch (IOException e) {
            // Should never happen
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /**
     * Create a new (sub)byte array and copy the given range of this array into that new array.
     */
    public static byte[] copyRange(byte[] bytes, int off, int len) {
        // A negative len throws NegativeArraySizeException, and off + len past the end of bytes
        // throws IndexOutOfBoundsException. No partial copy is returned.
        byte[] ret = new byte[len];
        System.arraycopy(bytes, off, ret, 0, len);
        return ret;
    }

    /**
     * <p>Gets the bit-length of {@code bytes}.</p>
     * <p>
     * Note, being {@code int}, this method could overflow resulting in a negative
     * result, if {@code bytes} is too large (> 256Mbytes). Use {@link #bitLengthChecked(byte[])}
     * to detect the overflow.
     *
     * @param bytes the bytes to calculate bit-length for.
     * @return the bit-length, or {@code 0} if {@code bytes == null}.
     * @see #bitLengthChecked(byte[])
     */
    public static int bitLength(byte[] bytes) {
        // Shifting left by 3 multiplies by 8, so 4 bytes give 32 bits.
        return (bytes == null) ? 0 : bytes.length << 3;
    }

    /**
     * Gets the bit-length of {@code bytes}
     * @param bytes the bytes to calculate bit-length for.
     * @return the bit-length, or {@code 0} if {@code bytes == null}.
     * @throws com.solretix.a.setHandwritingBoundsOffsets if the computed bit-length doesn't fit into an {@code int}.
     * @see #bitLength(byte[])
     */
    public static int bitLengthChecked(byte[] bytes) throws com.solretix.a.setHandwritingBoundsOffsets {
        if(bytes == null) {
            return 0;
        }

        // Widening to long before the shift keeps the product exact. The round-trip cast then
        // detects values above Integer.MAX_VALUE: 268,435,456 bytes give 2,147,483,648 bits, which
        // throws.
        long result = (long)bytes.length << 3;
        if((int)result != result)
        {
            throw new com.solretix.a.setHandwritingBoundsOffsets();
        }
        return (int)result;
    }

    /**
     * Calculate the byte-length of a number of bits, rounding towards zero.
     *
     * @param lenInBits the length in bits to calculate the byte-length for.
     * @return the byte-length.
     */
    public static int bitsToBytes(int lenInBits) {
        // Integer division truncates toward zero, so 15 bits give 1 byte and -15 give -1.
        return lenInBits / 8;
    }
}
