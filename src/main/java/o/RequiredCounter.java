/*
 * Builds a lookup table once, when the class loads, that switch statements use to map
 * TokenRequirement constants to case numbers 1 through 4.
 */
package o;

public final class RequiredCounter {
    private static int seed = 1;
    // Ordinal lookup table for switches over TokenRequirement.
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int sIndex;

    static {
        // Sizing by values().length lets every ordinal index the table; any constant not assigned
        // below keeps 0, which matches no case.
        int[] ordinals = new int[TokenRequirement.values().length];
        ordinals[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = ordinals;
        int next = seed + 13;
        sIndex = next % 128;
    }
}
