/*
 * Builds, at class load, a table from AuthRequirement ordinals to switch case numbers 1 to 4 for
 * use in switch statements over that enum, then derives state from seed.
 */
package o;

public final class IsOpenResponse {
    private static int seed = 0;
    public static final int[] $SwitchMap$o$AuthRequirement;
    private static int state = 1;

    static {
        int[] ordinals = new int[AuthRequirement.values().length];
        ordinals[AuthRequirement.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthRequirement = ordinals;
        int i2 = seed + 97;
        state = i2 % 128;
        // With seed at 0, i2 is 97, which is odd, so the character is 'B' and the block is
        // skipped.
        if ((i2 % 2 == 0 ? '@' : 'B') == '@') {
            int i3 = 6 / 0;
        }
    }
}
