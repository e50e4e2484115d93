/*
 * Lookup table from TokenType ordinal to case numbers 1 to 4, unassigned constants left at 0;
 * sIndex is set to 56 from sSeed 1.
 */
package o;

public final class TokenTypeOrdinals {
    public static final int[] ordinalMap;
    private static int sSeed = 1;
    private static int sIndex;

    static {
        sIndex = (sSeed + 55) % 128;
        int[] iArr = new int[TokenType.values().length];
        ordinalMap = iArr;
        iArr[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinalMap[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinalMap[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinalMap[TokenType.NONE.ordinal()] = 4;
    }
}
