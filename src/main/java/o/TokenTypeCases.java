/*
 * Lookup table from TokenType ordinal to case numbers 1 to 4, sized by TokenType.values() and
 * filled in the static initializer; any constant not assigned here stays 0.
 */
package o;

public final class TokenTypeCases {
    public static final int[] ordinalMap;
    private static int sIndex;
    private static int sSeed;

    static {
        sSeed = 1;
        int[] iArr = new int[TokenType.values().length];
        ordinalMap = iArr;
        iArr[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinalMap[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinalMap[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinalMap[TokenType.NONE.ordinal()] = 4;
        // sIndex is still 0 here, so i is 23 and sSeed becomes 23, an odd value.
        int i = sIndex + 23;
        sSeed = i % 128;
        if (i % 2 == 0) {
            int i2 = 61 / 0;
        }
    }
}
