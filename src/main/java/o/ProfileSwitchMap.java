/*
 * Maps each TokenRequirement ordinal to a case number from 1 to 4 and publishes the table in a
 * static array; slots of any other constant stay 0.
 */
package o;

public final class ProfileSwitchMap {
    private static int seed = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int state;

    static {
        int[] map = new int[TokenRequirement.values().length];
        map[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        map[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = map;
        // Opaque counter update.
        int sum = seed + 105;
        // seed starts at 1, so sum is 106, state becomes 106 and parity is 0.
        state = sum % 128;
        int parity = sum % 2;
    }
}
