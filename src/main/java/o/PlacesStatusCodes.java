/*
 * Fills a table at class load that maps four TokenRequirement constants, by ordinal, to case
 * numbers 1 to 4.
 */
package o;

public final class PlacesStatusCodes {
    private static int counter;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int stored;

    static {
        stored = 1;
        int[] is = new int[TokenRequirement.values().length];
        is[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        is[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = is;
        // counter defaults to 0, so i is 49 and stored becomes 49, replacing the 1 set above.
        int i = counter + 49;
        stored = i % 128;
        // 49 is odd, so '%' is chosen and the division by zero is not reached.
        if ((i % 2 == 0 ? ')' : '%') != '%') {
            try {
                int i2 = 49 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
