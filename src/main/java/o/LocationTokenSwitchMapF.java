/*
 * Builds the ordinal table once at class load, then updates a counter. Unlisted constants read 0.
 */
package o;

// Maps TokenRequirement ordinals to switch case indices.
public final class LocationTokenSwitchMapF {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int secondaryCounter = 0;

    static {
        // One slot per enum constant.
        int[] mapping = new int[TokenRequirement.values().length];
        mapping[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        mapping[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = mapping;
        // primaryCounter is 1, so i is 22. That is even, so the check yields 36 and the comparison
        // with 36 is false, which skips the block below.
        int i = primaryCounter + 21;
        secondaryCounter = i % 128;
        if ((i % 2 != 0 ? 0 : 36) != 36) {
            int i2 = 8 / 0;
        }
    }
}
