/*
 * Fills the table once, when the class is first loaded. Any TokenRequirement constant not listed
 * below keeps the array's default of 0, so it matches none of the numbered cases.
 */
package o;

// Maps TokenRequirement ordinals to switch case indices.
public final class LocationTokenSwitchMapA {
    private static int primaryCounter = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int secondaryCounter;

    static {
        // The array is sized from values().length, so every constant's ordinal is a valid index.
        int[] mapping = new int[TokenRequirement.values().length];
        mapping[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        mapping[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        mapping[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        mapping[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = mapping;
        // The catch only rethrows, so the bookkeeping below cannot change what is thrown.
        try {
            // primaryCounter is 1, so i is 98, and secondaryCounter is left at 98 after loading.
            int i = primaryCounter + 97;
            secondaryCounter = i % 128;
            int i2 = i % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
