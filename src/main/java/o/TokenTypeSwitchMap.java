/*
 * Builds a table, indexed by TokenType ordinal, that maps four constants to the case numbers 1 to
 * 4. A switch over TokenType can then work from an int lookup instead of raw ordinals.
 */
package o;

public final class TokenTypeSwitchMap {
    private static int counterA = 0;
    public static final int[] $SwitchMap$o$TokenType;
    private static int counterB = 1;

    static {
        // The array is sized from values(), so every ordinal is a valid index, and any constant
        // not listed below keeps 0.
        int[] values = new int[TokenType.values().length];
        values[TokenType.USER_TOKEN.ordinal()] = 1;
        values[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        values[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        values[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = values;
        // counterA starts at 0, so i is 3, which is odd, and the branch is skipped.
        int i = counterA + 3;
        counterB = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
