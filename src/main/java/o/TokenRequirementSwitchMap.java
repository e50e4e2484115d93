/*
 * Builds, once at class load, a table from TokenRequirement ordinals to switch case numbers 1 to 4
 * that switches over that enum index into; ordinals of any other constants stay 0.
 */
package o;

public final class TokenRequirementSwitchMap {
    private static int counterA;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int index;

    static {
        counterA = 1;
        index = 0;
        // Maps each constant's ordinal to its switch case label.
        int[] map = new int[TokenRequirement.values().length];
        map[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        map[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = map;
        try {
            // With counterA at 1, i is 38, so index becomes 38 and parity 0.
            int i = counterA + 37;
            index = i % 128;
            int parity = i % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
