/*
 * Builds, when the class loads, an ordinal-indexed table giving TokenRequirement constants case
 * numbers 1 to 4; constants not listed map to 0.
 */
package o;

public final class Polygon {
    private static int counter = 0;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int stored = 1;

    static {
        int[] is = new int[TokenRequirement.values().length];
        is[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        is[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = is;
        int i = counter + 1;
        stored = i % 128;
        // counter is 0, so i is 1, which is odd, giving 19 and skipping the division by zero;
        // stored ends at 1.
        if ((i % 2 == 0 ? (char) 6 : (char) 19) != 19) {
            try {
                int i2 = 95 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
