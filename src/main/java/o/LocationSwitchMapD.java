package o;

/** Maps {@link TokenType} ordinals to switch indices. */
public final class LocationSwitchMapD {
    private static int seed = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int state;

    static {
        // The array covers every ordinal. The four listed constants get 1 to 4, and the rest stay
        // 0.
        int[] mapping = new int[TokenType.values().length];
        mapping[TokenType.USER_TOKEN.ordinal()] = 1;
        mapping[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = mapping;
        int i = seed + 95;
        // seed starts at 1, so i is 96 and state becomes 96.
        state = i % 128;
        // Opaque predicate: with the initial seed the branch never runs.
        if ((i % 2 != 0 ? 1 : 0) == 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
