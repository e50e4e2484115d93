/*
 * Fills, at class load, a public table mapping four TokenRequirement constants by ordinal to case
 * numbers 1 to 4.
 */
package o;

public final class Polyline {
    private static int seedValue = 0;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int stored = 1;

    static {
        int[] is = new int[TokenRequirement.values().length];
        is[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        is[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = is;
        // seedValue is 0, so stored becomes 7.
        int i = seedValue + 7;
        stored = i % 128;
        // 7 is odd, so 'M' is chosen and the division by zero inside is never run.
        if ((i % 2 == 0 ? 'c' : 'M') == 'c') {
            try {
                int i2 = 70 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
