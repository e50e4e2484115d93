/*
 * Builds the TokenRequirement case table once when the class loads. Ordinals not assigned below
 * stay 0 and match no numbered case.
 */
package o;

// Maps TokenRequirement ordinals to switch case indices.
public final class LocationTokenSwitchMapG {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int secondaryCounter = 0;

    static {
        // The array length equals the number of enum constants.
        int[] mapping = new int[TokenRequirement.values().length];
        mapping[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        mapping[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = mapping;
        // primaryCounter is 1, so i is 64, and secondaryCounter ends at 64.
        int i = primaryCounter + 63;
        secondaryCounter = i % 128;
        int i2 = i % 2;
    }
}
