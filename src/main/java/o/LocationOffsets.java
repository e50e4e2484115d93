/*
 * Holds the same ordinal-to-case table for TokenRequirement, numbering the four listed constants 1
 * to 4 and leaving any other constant at 0.
 */
package o;

public final class LocationOffsets {
    private static int seed;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int counter;

    static {
        counter = 1;
        int[] map = new int[TokenRequirement.values().length];
        map[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        map[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = map;
        // seed defaults to 0, so i is 21 and counter becomes 21. The odd value selects 22, which
        // skips the block.
        int i = seed + 21;
        counter = i % 128;
        if ((i % 2 == 0 ? 58 : 22) == 58) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
