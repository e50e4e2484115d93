/*
 * Maps each listed AuthTokenType ordinal to a case number for switch statements, from USER_TOKEN
 * as 1 through NONE as 4. Any constant not listed keeps 0.
 */
package o;

public final class LocationSwitchMapHolder {
    // counters stepped when the class is initialised
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$AuthTokenType;
    private static int secondaryCounter = 0;

    static {
        // Sized by values().length so every ordinal is a valid index.
        int[] values = new int[AuthTokenType.values().length];
        values[AuthTokenType.USER_TOKEN.ordinal()] = 1;
        values[AuthTokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        values[AuthTokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        values[AuthTokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$AuthTokenType = values;
        int i = primaryCounter + 29;
        secondaryCounter = i % 128;
        int i1 = i % 2;
    }
}
