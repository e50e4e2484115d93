/*
 * Fills a static table, when the class initialises, that maps each TokenType ordinal to a case
 * number, so a constant can be turned into 1, 2, 3 or 4.
 */
package o;

public final class TokenTypeSwitchMapThree {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int secondaryCounter;

    static {
        // Sized to the number of TokenType constants, so USER_OR_APP_TOKEN's slot ends up holding
        // 2 and any unassigned constant keeps 0.
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        // Opaque counter update guarding a deliberate fault
        try {
            secondaryCounter = (primaryCounter + 121) % 128;
            if (((primaryCounter + 121) % 2 == 0 ? 0 : 1) != 0) {
                ((Object[]) null).clone();
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
