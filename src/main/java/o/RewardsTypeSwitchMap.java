/*
 * Fills, at class load, the same AuthTokenType ordinal table as RewardTokenTypeMapping, numbering
 * USER_TOKEN, USER_OR_APP_TOKEN, RICH_CONTENT_DEV_ENV and NONE 1 to 4.
 */
package o;

public final class RewardsTypeSwitchMap {
    // Counters that select the branches below.
    private static int state = 0;
    public static final int[] $SwitchMap$shared$AuthTokenType;
    private static int seed = 1;

    static {
        // Any constant left unset here maps to 0.
        int[] ordinals = new int[AuthTokenType.values().length];
        ordinals[AuthTokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthTokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthTokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthTokenType.NONE.ordinal()] = 4;
        $SwitchMap$shared$AuthTokenType = ordinals;
        // seed is 1, so step is 46, which is even; the test picks '=' and the block ends with
        // state at 46.
        int step = seed + 45;
        state = step % 128;
        if ((step % 2 != 0 ? (char) 14 : '=') == 14) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
