/*
 * Lookup table mapping four TokenType ordinals to 1, 2, 3 and 4 and any other constant to 0.
 */
package o;

public final class TokenTypeMapping {
    public static final int[] ordinalMap;
    private static int sSeed = 1;
    private static int sIndex;

    static {
        // With sSeed 1, sIndex is 70.
        sIndex = (sSeed + 69) % 128;
        int[] iArr = new int[TokenType.values().length];
        ordinalMap = iArr;
        iArr[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinalMap[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinalMap[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        // 70 is even, so the ternary yields '#' and the block is skipped before NONE is set.
        if ((sIndex % 2 != 0 ? 'O' : '#') != '#') {
            Object[] objArr = null;
            int length = objArr.length;
        }
        ordinalMap[TokenType.NONE.ordinal()] = 4;
    }
}
