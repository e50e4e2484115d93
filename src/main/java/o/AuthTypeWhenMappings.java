/*
 * Sets up a static table that a branch on AuthType indexes by ordinal. For example, NONE always
 * reads back 4, wherever it sits among the constants.
 */
package o;

public final class AuthTypeWhenMappings {
    private static int stepCounter;
    public static final int[] $SwitchMap$o$AuthType;
    private static int seedCounter;

    static {
        seedCounter = 1;
        // The array length follows values(), and any constant left unassigned reads back 0.
        int[] ordinals = new int[AuthType.values().length];
        ordinals[AuthType.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthType.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthType = ordinals;
        int stepA = stepCounter + 31;
        seedCounter = stepA % 128;
        int stepB = stepA % 2;
        if (stepB == 0) {
            int marker = 5 / 0;
        }
    }
}
