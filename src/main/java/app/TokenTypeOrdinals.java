/*
 * Builds its table once, when the class loads, giving four TokenType constants the case numbers 1
 * to 4 in declaration order here.
 */
package app;

/** Maps {@link TokenType} ordinals to switch case indices. */
public final class TokenTypeOrdinals {
    private static int opaqueSeed;
    public static final int[] $SwitchMap$app$TokenType;
    private static int opaqueIndex;

    static {
        opaqueIndex = 1;
        // Sized by the enum's constant count; any constant not assigned below keeps Java's default
        // of 0.
        int[] is = new int[TokenType.values().length];
        is[TokenType.USER_TOKEN.ordinal()] = 1;
        is[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$app$TokenType = is;
        int i = opaqueSeed + 47;
        opaqueIndex = i % 128;
        int i1 = i % 2;
    }
}
