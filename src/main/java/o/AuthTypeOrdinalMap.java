/*
 * Fills a table during class initialization that turns an AuthType's ordinal into a case number
 * from 1 to 4, read as $SwitchMap$o$AuthType[type.ordinal()].
 */
package o;

public final class AuthTypeOrdinalMap {
    private static int seedCounter = 1;
    public static final int[] $SwitchMap$o$AuthType;
    private static int stepCounter;

    static {
        // Entries for constants not listed below stay 0.
        int[] ordinals = new int[AuthType.values().length];
        ordinals[AuthType.USER_TOKEN.ordinal()] = 1;
        ordinals[AuthType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[AuthType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[AuthType.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthType = ordinals;
        int stepA = seedCounter + 97;
        stepCounter = stepA % 128;
        int stepB = stepA % 2;
    }
}
