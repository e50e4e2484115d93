/*
 * Builds a lookup table, indexed by getStreetViewPanoramaLocation ordinal, that maps USER_TOKEN,
 * USER_OR_APP_TOKEN, RICH_CONTENT_DEV_ENV and NONE to 1 through 4.
 */
package o;

public final class getLatLngBoundsForCameraTarget {
    private static int counter;
    // Ordinal lookup table for switches over getStreetViewPanoramaLocation.
    public static final int[] $SwitchMap$o$getStreetViewPanoramaLocation;
    private static int mirrorCounter;

    static {
        mirrorCounter = 1;
        // The table is sized by values().length so every constant has a slot; any constant not
        // listed below keeps 0.
        int[] map = new int[getStreetViewPanoramaLocation.values().length];
        map[getStreetViewPanoramaLocation.USER_TOKEN.ordinal()] = 1;
        map[getStreetViewPanoramaLocation.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[getStreetViewPanoramaLocation.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[getStreetViewPanoramaLocation.NONE.ordinal()] = 4;
        $SwitchMap$o$getStreetViewPanoramaLocation = map;
        // With counter at its default of 0, i is 67 and mirrorCounter becomes 3.
        int i = counter + 67;
        mirrorCounter = i % 128;
        if ((i % 2 != 0 ? 30 : 1) != 30) {
            Object obj = null;
            obj.hashCode();
        }
    }
}
