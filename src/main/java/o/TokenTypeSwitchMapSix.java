/*
 * Builds a static lookup, indexed by TokenType ordinal, that holds the case numbers 1 to 4 for
 * four constants.
 */
package o;

public final class TokenTypeSwitchMapSix {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        // Every constant gets a slot, and any not assigned below reads as 0.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update
        secondaryCounter = (primaryCounter + 23) % 128;
    }
}
