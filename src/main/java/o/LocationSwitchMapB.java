package o;

/** Maps {@link TokenType} ordinals to switch indices. */
public final class LocationSwitchMapB {
    private static int seed;
    public static final int[] $SwitchMap$o$TokenType;
    private static int state;

    static {
        state = 1;
        // Case indices start at 1 because 0 is what unlisted constants hold by default.
        int[] mapping = new int[TokenType.values().length];
        mapping[TokenType.USER_TOKEN.ordinal()] = 1;
        mapping[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = mapping;
        int i = seed + 61;
        // With seed at its default 0, i is 61, so state becomes 61.
        state = i % 128;
        // Opaque predicate: with the initial seed the branch never runs.
        if ((i % 2 == 0 ? 33 : 34) == 33) {
            try {
                int unused = 76 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
