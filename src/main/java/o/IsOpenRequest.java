/*
 * Builds, at class load, a table from AuthRequirement ordinals to switch case numbers 1 to 4 for
 * use in switch statements over that enum, then derives state from seed.
 */
package o;

public final class IsOpenRequest {
    private static int seed = 1;
    public static final int[] $SwitchMap$o$AuthRequirement;
    private static int state = 0;

    static {
        // Any enum constant not listed below keeps case number 0.
        int[] ordinals = new int[AuthRequirement.values().length];
        ordinals[AuthRequirement.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthRequirement = ordinals;
        int i = seed + 45;
        state = i % 128;
    }
}
