/*
 * Builds, once at class load, a table from TokenType ordinal to case numbers 1 to 4 for four
 * constants. Any constant not listed keeps 0.
 */
package app;

public final class TokenTypeCaseMap {
    private static int primaryCounter = 1;
    // Maps TokenType ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$TokenType;
    private static int secondaryCounter = 0;

    static {
        // Sized from values(), so every ordinal is a valid index.
        int[] ordinals = new int[TokenType.values().length];
        ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$app$TokenType = ordinals;
        int i = primaryCounter + 67;
        secondaryCounter = i % 128;
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
    }
}
