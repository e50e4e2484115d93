/*
 * Builds a table once, at class initialisation, that maps TokenType ordinals to the case numbers 1
 * to 4, so a constant can be looked up as a small integer.
 */
package o;

public final class TokenTypeSwitchMapEight {
    private static int primaryCounter;
    /**
     * Indexed by ordinal, so USER_TOKEN gives 1, USER_OR_APP_TOKEN 2, RICH_CONTENT_DEV_ENV 3, NONE
     * 4, and any other constant 0.
     */
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        secondaryCounter = 1;
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 11) % 128;
        try {
            if ((primaryCounter + 11) % 2 == 0) {
                int i = 33 / 0;
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
