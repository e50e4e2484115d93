/*
 * Prepares a table during class initialisation that gives four TokenType constants the case
 * numbers 1 through 4, addressed by ordinal.
 */
package o;

public final class TokenTypeSwitchMapOne {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        // Indexing by ordinal keeps the lookup constant time; for example, RICH_CONTENT_DEV_ENV
        // yields 3.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update
        try {
            secondaryCounter = (primaryCounter + 59) % 128;
        } catch (Exception e) {
            throw e;
        }
    }
}
