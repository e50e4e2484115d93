/*
 * Builds a table from each TokenType ordinal to a fixed case number from 1 to 4, once when the
 * class loads.
 */
package o;

public final class TokenTypeMapping {
    private static int counterSeed;
    // Maps each TokenType ordinal to a switch case number
    public static final int[] TOKEN_TYPE_SWITCH;
    private static int counter;

    static {
        counter = 1;
        // Sized from values() so every ordinal is in range; a constant not assigned below keeps 0,
        // which matches none of the cases.
        int[] cases = new int[TokenType.values().length];
        cases[TokenType.USER_TOKEN.ordinal()] = 1;
        cases[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        cases[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        cases[TokenType.NONE.ordinal()] = 4;
        TOKEN_TYPE_SWITCH = cases;
        int i = counterSeed + 49;
        counter = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            try {
                int quotient = 57 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
