/*
 * Builds a table from TokenType ordinals to switch case numbers 1 to 4, sized by values().
 * Constants that are not listed keep 0.
 */
package o;

public final class TokenTypeMapInitC {
    private static int counter = 1;
    public static final int[] switchMap;
    private static int scratch = 0;

    static {
        int[] iArr = new int[TokenType.values().length];
        iArr[TokenType.USER_TOKEN.ordinal()] = 1;
        iArr[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        iArr[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        iArr[TokenType.NONE.ordinal()] = 4;
        switchMap = iArr;
        // counter starts at 1, so i is 108 and scratch holds 108.
        int i = counter + 107;
        scratch = i % 128;
        int i2 = i % 2;
    }
}
