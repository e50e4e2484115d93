/*
 * Integer codec that shifts values by 2048; encode first folds its input into 63488 values.
 */
package app;

public final class ShiftedIntCodec extends IntCodec {
    private static int positiveMod(int n, int n2) {
        // Java's % keeps the dividend's sign, so -5 gives -5, which is corrected to 63483.
        return (n %= n2) < 0 ? n + n2 : n;
    }

    @Override
    public int decode(int n) {
        return n - 2048;
    }

    // Maps any int into the range [2048, 65536).
    @Override
    public int encode(int n) {
        return ShiftedIntCodec.positiveMod(n, 63488) + 2048;
    }
}
