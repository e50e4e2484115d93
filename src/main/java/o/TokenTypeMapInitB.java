/*
 * Fills a table from TokenType ordinals to case numbers 1 to 4, with one slot per constant. Any
 * constant that is not listed stays 0.
 */
package o;

public final class TokenTypeMapInitB {
    private static int counter;
    public static final int[] switchMap;
    private static int scratch = 0;

    static {
        counter = 1;
        int[] iArr = new int[TokenType.values().length];
        iArr[TokenType.USER_TOKEN.ordinal()] = 1;
        iArr[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        iArr[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        iArr[TokenType.NONE.ordinal()] = 4;
        switchMap = iArr;
        // counter is 1, so i is 86 and scratch holds 86.
        int i = counter + 85;
        scratch = i % 128;
        int i2 = i % 2;
    }
}
