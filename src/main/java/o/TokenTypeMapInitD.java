/*
 * Maps TokenType ordinals to case numbers 1 to 4 in an array sized by values(). Any other constant
 * maps to 0.
 */
package o;

public final class TokenTypeMapInitD {
    private static int counter;
    public static final int[] switchMap;
    private static int scratch = 0;

    static {
        counter = 1;
        try {
            int[] iArr = new int[TokenType.values().length];
            iArr[TokenType.USER_TOKEN.ordinal()] = 1;
            iArr[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
            iArr[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
            iArr[TokenType.NONE.ordinal()] = 4;
            switchMap = iArr;
            // i is 108, which is even, so the test compares 0 with 1 and the branch is skipped.
            int i = counter + 107;
            scratch = i % 128;
            if ((i % 2 != 0 ? 1 : 0) == 1) {
                ((Object) null).hashCode();
            }
        } catch (Exception e) {
            // The exception propagates unchanged and aborts class initialisation.
            throw e;
        }
    }
}
