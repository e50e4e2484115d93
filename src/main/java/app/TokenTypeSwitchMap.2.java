/*
 * Builds, once at class load, the same ordinal-to-case table as TokenTypeCaseMap: four TokenType
 * constants map to 1 to 4, and all others keep 0.
 */
package app;

public final class TokenTypeSwitchMap {
    private static int primaryCounter = 1;
    // Maps TokenType ordinals to switch case numbers.
    public static final int[] $SwitchMap$app$TokenType;
    private static int secondaryCounter = 0;

    static {
        // The length comes from values(), so indexing by any ordinal stays in range.
        int[] ordinals = new int[TokenType.values().length];
        ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$app$TokenType = ordinals;
        int i = primaryCounter + 97;
        secondaryCounter = i % 128;
    }
}
