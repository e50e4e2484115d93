/*
 * Builds a table, indexed by AccessTokenType ordinal, giving four token types the case numbers 1
 * to 4 for switch statements.
 */
package o;

/**
 * Maps the {@link AccessTokenType} ordinals to switch case indexes.
 */
public final class AccessTokenTypeSwitchMap {
    private static int counterSeed = 1;
    public static final int[] ORDINAL_MAP;
    private static int counterState;

    static {
        // Sized to every enum constant; any constant not set below keeps case number 0.
        int[] map = new int[AccessTokenType.values().length];
        map[AccessTokenType.USER_TOKEN.ordinal()] = 1;
        map[AccessTokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[AccessTokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[AccessTokenType.NONE.ordinal()] = 4;
        ORDINAL_MAP = map;
        try {
            int next = counterSeed + 99;
            counterState = next % 128;
            int parity = next % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
