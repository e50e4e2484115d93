package o;

public enum ErrorCorrectionLevel {
    L(1),
    M(0),
    Q(3),
    H(2);

    /**
     * Indexed by the two bits rather than by ordinal: index 0 is M, 1 is L, 2 is H, 3 is Q.
     */
    private static final ErrorCorrectionLevel[] BY_BITS =
            new ErrorCorrectionLevel[]{M, L, H, Q};

    private final int bits;

    ErrorCorrectionLevel(int bits) {
        this.bits = bits;
    }

    /**
     * @return the two bits encoding this level
     */
    public int getBits() {
        return bits;
    }

    /**
     *
     * @param bits int containing the two bits encoding an error correction level
     * @return level for the two bits
     */
    public static ErrorCorrectionLevel forBits(int bits) {
        // Only 0 to 3 are valid; anything else is rejected rather than wrapped.
        if (bits < 0 || bits >= BY_BITS.length) {
            throw new IllegalArgumentException();
        }
        return BY_BITS[bits];
    }
}
