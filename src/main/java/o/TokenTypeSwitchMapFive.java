/*
 * Fills a table, while the class is initialised, that turns each TokenType ordinal into a case
 * number from 1 to 4.
 */
package o;

public final class TokenTypeSwitchMapFive {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        // Sized from TokenType.values(), so every constant has a slot, and constants not assigned
        // below keep Java's default of 0.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update guarding a deliberate fault
        secondaryCounter = (primaryCounter + 31) % 128;
        if ((primaryCounter + 31) % 2 != 0) {
            ((Object[]) null).clone();
        }
    }
}
