/*
 * Fills a table at class load that maps TokenType ordinals to case numbers 1 through 4, and
 * advances a static counter.
 */
package o;

public final class SeedHolder {

    private static int seed = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int nextSeed;

    static {
        // The table is sized to every TokenType constant, so any constant other than the four set
        // below keeps the value 0.
        int[] mapping = new int[TokenType.values().length];
        mapping[TokenType.USER_TOKEN.ordinal()] = 1;
        mapping[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = mapping;
        // With seed at 1, next is 44 and nextSeed becomes 44 % 128 = 44. 44 is even, so the branch
        // below is skipped.
        int next = seed + 43;
        nextSeed = next % 128;
        // the null dereference is only reached when the counter is odd
        if ((next % 2 != 0 ? 22 : 30) == 22) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

}
