/*
 * Builds a table once, at class initialization, that maps TokenType ordinals to case numbers 1 to
 * 4; constants not listed stay 0.
 */
package app;

public final class TokenTypeCases {
    private static int guardCounter;
    // Case index for each TokenType, used by switch statements.
    public static final int[] CASES;
    private static int counter;

    static {
        counter = 1;
        int[] ordinals = new int[TokenType.values().length];
        ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenType.NONE.ordinal()] = 4;
        CASES = ordinals;
        // guardCounter is still 0 here, so next is 123, which is odd; the test yields 0 and the
        // branch is skipped.
        int next = guardCounter + 123;
        counter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            try {
                int trap = 53 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
