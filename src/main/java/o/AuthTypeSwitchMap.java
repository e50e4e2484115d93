/*
 * Maps AuthType ordinals to switch case numbers in a static initializer, so the table is built
 * once before first use. USER_TOKEN through NONE get 1 to 4 in that order.
 */
package o;

public final class AuthTypeSwitchMap {
    private static int stepCounter;
    public static final int[] $SwitchMap$o$AuthType;
    private static int seedCounter;

    static {
        seedCounter = 1;
        // One slot per constant from values(). Slots not set below remain 0 and select no numbered
        // case.
        int[] ordinals = new int[AuthType.values().length];
        ordinals[AuthType.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthType.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthType = ordinals;
        int stepA = stepCounter + 41;
        seedCounter = stepA % 128;
        int stepB = stepA % 2;
        if (stepB == 0) {
            Object[] marker = null;
            int length = marker.length;
        }
    }
}
