/*
 * Maps each TokenType ordinal to a case number from 1 to 4, so a switch over TokenType can branch
 * on a plain int.
 */
package app;

// Ordinal lookup table used by switches over TokenType.
public final class TokenTypeSwitchMap {
    private static int seed = 1;
    public static final int[] $SwitchMap$app$TokenType;
    private static int remainder;

    static {
        // Sized by values().length so every constant has a slot, and any constant not assigned
        // below keeps 0.
        int[] is = new int[TokenType.values().length];
        is[TokenType.USER_TOKEN.ordinal()] = 1;
        is[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$app$TokenType = is;
        int i = seed + 73;
        remainder = i % 128;
        if ((i % 2 != 0 ? 0 : 1) == 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
