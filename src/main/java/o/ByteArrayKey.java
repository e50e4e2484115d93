/*
 * Pairs a byte array with an int index as a key. Two keys are equal only when both the index and
 * the array contents match. The hash uses the contents alone, so keys that differ only by index
 * share a hash but stay unequal.
 */
package o;

import java.util.Arrays;

public class ByteArrayKey {

    public final int index;
    public final byte[] data;

    /**
     * The array is stored as passed, not copied, so changing its bytes after the key is placed in
     * a hash map changes its hash.
     */
    public ByteArrayKey(final byte[] data, final int index) {
        this.data = data;
        this.index = index;
    }

    public int getIndex() {
        return index;
    }

    public byte[] getData() {
        return data;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || ByteArrayKey.class != o.getClass()) {
            return false;
        }

        final ByteArrayKey that = (ByteArrayKey) o;

        return getIndex() == that.getIndex() && Arrays.equals(getData(), that.getData());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(data);
    }
}
