/*
 * Builds, once at class load, a table from AuthTokenType ordinals to case numbers 1 to 4 for
 * USER_TOKEN, USER_OR_APP_TOKEN, RICH_CONTENT_DEV_ENV and NONE.
 */
package o;

public final class RewardTokenTypeMapping {
    // Counters that select the branches below.
    private static int seed = 1;
    public static final int[] $SwitchMap$shared$AuthTokenType;
    private static int state = 0;

    static {
        // The table is sized to all constants, so any constant not set below maps to 0.
        int[] ordinals = new int[AuthTokenType.values().length];
        ordinals[AuthTokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthTokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthTokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthTokenType.NONE.ordinal()] = 4;
        $SwitchMap$shared$AuthTokenType = ordinals;
        // seed is 1, so step is 64, which is even; state becomes 64 and the block ends.
        int step = seed + 63;
        state = step % 128;
        if (step % 2 != 0) {
            int trap = 31 / 0;
        }
    }
}
