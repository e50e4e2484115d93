/*
 * Builds, once at class load, a table from each TokenType ordinal to a small case number, for
 * switching on token types.
 */
package o;

public final class TokenTypeSwitchMap {
    private static int counter;
    public static final int[] $SwitchMap$app$TokenType;
    private static int remainder;

    static {
        remainder = 1;
        int i;
        try {
            // Indexing by ordinal at runtime keeps the table right even if the enum constants are
            // reordered. USER_TOKEN, USER_OR_APP_TOKEN, RICH_CONTENT_DEV_ENV and NONE map to 1
            // through 4, and any other constant stays 0.
            int[] map = new int[TokenType.values().length];
            map[TokenType.USER_TOKEN.ordinal()] = 1;
            int ordinal = TokenType.USER_OR_APP_TOKEN.ordinal();
            i = 2;
            map[ordinal] = 2;
            map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
            map[TokenType.NONE.ordinal()] = 4;
            $SwitchMap$app$TokenType = map;
        } catch (Exception e) {
            throw e;
        }
        int sum = counter + 125;
        remainder = sum % 128;
        if ((sum % 2 == 0 ? 72 : i) == 72) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
