/*
 * Builds, once when the class loads, a lookup table from TokenRequirement ordinals to case numbers
 * 1 to 4, then updates a static counter.
 */
package o;

public final class PlacesClient {
    private static int counter = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int stored;

    static {
        // Sized from values(), so any constant not listed below keeps the default 0.
        int[] is = new int[TokenRequirement.values().length];
        is[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        is[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = is;
        int i2 = counter + 75;
        int i3 = i2 % 128;
        try {
            stored = i3;
        } catch (Exception e) {
            throw e;
        }
        // With counter at 1, i2 is 76, which is even, so 9 is chosen and the null dereference
        // below is skipped; an odd sum would throw NullPointerException while the class
        // initializes.
        if ((i2 % 2 != 0 ? 97 : 9) == 97) {
            try {
                Object obj = (Object) null;
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
