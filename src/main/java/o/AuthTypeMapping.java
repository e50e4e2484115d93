/*
 * Builds, once when the class initializes, a table from each AuthType constant's ordinal to a case
 * number, so a switch over AuthType can branch on small integers: USER_TOKEN gives 1,
 * USER_OR_APP_TOKEN 2, RICH_CONTENT_DEV_ENV 3 and NONE 4.
 */
package o;

public final class AuthTypeMapping {
    private static int stepCounter;
    public static final int[] $SwitchMap$o$AuthType;
    private static int seedCounter;

    static {
        seedCounter = 1;
        // Sized by values(), so any constant not assigned below keeps 0.
        int[] ordinals = new int[AuthType.values().length];
        ordinals[AuthType.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthType.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthType = ordinals;
        int stepA = stepCounter + 77;
        seedCounter = stepA % 128;
        int stepB = stepA % 2;
        if (stepB == 0) {
            Object[] marker = null;
            int length = marker.length;
        }
    }
}
