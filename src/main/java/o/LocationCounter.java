/*
 * Builds a lookup from each TokenRequirement ordinal to a switch case number from 1 to 4; any
 * constant not listed keeps 0.
 */
package o;

public final class LocationCounter {
    private static int seed = 1;
    // Switch case numbers by TokenRequirement ordinal
    public static final int[] tokenRequirementMap;
    private static int counter;

    static {
        int[] map = new int[TokenRequirement.values().length];
        map[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        map[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenRequirement.NONE.ordinal()] = 4;
        tokenRequirementMap = map;
        try {
            // With seed starting at 1, counter becomes 24.
            int i = seed + 23;
            counter = i % 128;
            int i1 = i % 2;
        } catch (Exception e) {
            throw e;
        }
    }
}
