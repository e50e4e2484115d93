/*
 * Initialises a static table from TokenType ordinal to case number, where USER_TOKEN is 1 and NONE
 * is 4.
 */
package o;

public final class TokenTypeSwitchMapSeven {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        // The length equals the number of constants, so any ordinal indexes the table, and a
        // constant left unassigned yields 0.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 53) % 128;
        if ((primaryCounter + 53) % 2 != 0) {
            int i = 22 / 0;
        }
    }
}
