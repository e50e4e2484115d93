/*
 * Creates a lookup during static initialisation that gives each of four TokenType constants a case
 * number from 1 to 4.
 */
package o;

public final class TokenTypeSwitchMapFour {
    private static int primaryCounter;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        secondaryCounter = 1;
        // One slot per constant, so the table at NONE's ordinal holds 4 and unlisted constants
        // read 0.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update
        secondaryCounter = (primaryCounter + 99) % 128;
    }
}
