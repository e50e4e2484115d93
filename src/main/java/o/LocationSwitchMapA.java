package o;

/** Maps {@link TokenType} ordinals to switch indices. */
public final class LocationSwitchMapA {
    private static int seed;
    public static final int[] actionCodeToStatusCodeMapping;
    private static int state;

    static {
        state = 1;
        // Sized from values() so every ordinal is a valid index. Constants not listed keep 0,
        // which no case index uses.
        int[] mapping = new int[TokenType.values().length];
        mapping[TokenType.USER_TOKEN.ordinal()] = 1;
        mapping[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenType.NONE.ordinal()] = 4;
        actionCodeToStatusCodeMapping = mapping;
        int i = seed + 107;
        // With seed at its default 0, i is 107, so state becomes 107.
        state = i % 128;
        // Opaque predicate: with the initial seed the branch never runs.
        if ((i % 2 == 0 ? 1 : 0) == 1) {
            try {
                int unused = 29 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
