/*
 * Creates at class load a table from TokenRequirement ordinals to case numbers 1 to 4, inside a
 * handler that rethrows any exception unchanged.
 */
package o;

public final class PolygonOptions {
    private static int counter = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int stored = 0;

    static {
        try {
            int[] is = new int[TokenRequirement.values().length];
            is[TokenRequirement.USER_TOKEN.ordinal()] = 1;
            is[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
            is[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
            is[TokenRequirement.NONE.ordinal()] = 4;
            $SwitchMap$o$TokenRequirement = is;
            // counter is 1, so stored becomes 108; the parity kept in i2 is not used.
            int i = counter + 107;
            stored = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
