/*
 * At class load, maps four TokenRequirement constants by ordinal to case numbers 1 to 4 and stores
 * that table in a public field.
 */
package o;

public final class PointOfInterest {
    private static int counter = 0;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int storedSeed = 1;

    static {
        int[] is = new int[TokenRequirement.values().length];
        is[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        is[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = is;
        // counter starts at 0, so storedSeed becomes 7, replacing its initial 1.
        int i = counter + 7;
        storedSeed = i % 128;
        int i1 = i % 2;
    }
}
