/*
 * Builds a table indexed by TokenType ordinal that gives four token types the switch case numbers
 * 1 to 4; any other constant keeps the default 0.
 */
package o;

/** Maps {@link TokenType} ordinals to switch indices. */
public final class LocationSwitchMapC {
    private static int seed = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int state;

    static {
        int[] mapping = new int[TokenType.values().length];
        mapping[TokenType.USER_TOKEN.ordinal()] = 1;
        mapping[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = mapping;
        int i = seed + 67;
        state = i % 128;
        int i2 = i % 2;
    }
}
