/*
 * Maps integers into 128..2047 by reducing modulo 1921 and adding 127, with multiples of 1921
 * encoded as 0.
 */
package o;

public final class ModularIntCodec extends IntCodec {
    @Override
    public final int decode(int i) {
        if (i == 0) {
            return 0;
        }
        return i - 127;
    }

    @Override
    public final int encode(int i) {
        int i2 = i % 1921;
        int i3 = 0;
        if (i2 == 0) {
            return 0;
        }
        // Java's % keeps the sign, so -5 becomes -5+1921+127 = 2043.
        if (i2 < 0) {
            i3 = 1921;
        }
        return i2 + i3 + 127;
    }
}
