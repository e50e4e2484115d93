/*
 * Maps TokenType ordinals to switch case numbers 1 to 4. The array is sized by values(), so any
 * constant that is not listed maps to 0.
 */
package o;

public final class TokenTypeMapInitA {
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
            // With counter at 1, i is 6 and scratch becomes 6. Since 6 is even, the ternary picks
            // (char) 1, so the branch below is not taken.
            int i = counter + 5;
            scratch = i % 128;
            if ((i % 2 != 0 ? '*' : (char) 1) != 1) {
                ((Object) null).hashCode();
            }
        } catch (Exception e) {
            // Rethrowing lets the failure escape the static initializer, which leaves the class
            // uninitialised.
            throw e;
        }
    }
}
