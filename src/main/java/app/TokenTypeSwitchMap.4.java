/*
 * Builds a table once, at class initialization, that maps TokenType ordinals to case numbers 1 to
 * 4; constants not listed stay 0.
 */
package app;

public final class TokenTypeSwitchMap {
    private static int guardCounter = 1;
    // Case index for each TokenType, used by switch statements.
    public static final int[] SWITCH_MAP;
    private static int counter;

    static {
        int[] ordinals = new int[TokenType.values().length];
        ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenType.NONE.ordinal()] = 4;
        SWITCH_MAP = ordinals;
        // guardCounter starts at 1, so next is 62, which is even; the test yields 11 and the
        // branch is skipped.
        int next = guardCounter + 61;
        counter = next % 128;
        if((next % 2 != 0 ? 16 : 11) != 11) {
            try {
                int trap = 18 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }

    }
}
