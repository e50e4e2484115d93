/*
 * Creates a static ordinal-to-case table for TokenType, assigning 1 through 4 to four constants.
 */
package o;

public final class TokenTypeSwitchMapTwo {
    private static int primaryCounter;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        secondaryCounter = 1;
        // One entry per constant, so reading USER_TOKEN's ordinal gives 1 and an unlisted constant
        // gives 0.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update
        secondaryCounter = (primaryCounter + 83) % 128;
    }
}
