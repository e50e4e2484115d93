/*
 * Builds the case table at class load. Any constant not listed keeps 0.
 */
package o;

// Maps TokenRequirement ordinals to switch case indices.
public final class LocationTokenSwitchMapE {
    private static int primaryCounter = 0;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int secondaryCounter = 1;

    static {
        // Field initializers and static blocks run in textual order, so this runs after
        // secondaryCounter's initializer and leaves it at 1 until the step below.
        secondaryCounter = 1;
        int[] mapping = new int[TokenRequirement.values().length];
        mapping[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        mapping[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = mapping;
        // primaryCounter is 0, so i is 93. That is odd, so the block below is skipped and
        // secondaryCounter ends at 93.
        int i = primaryCounter + 93;
        secondaryCounter = i % 128;
        if (i % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
