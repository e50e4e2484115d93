/*
 * Holds a table, built once when the class loads, that maps each TokenRequirement constant's
 * ordinal to a case number: USER_TOKEN 1, USER_OR_APP_TOKEN 2, RICH_CONTENT_DEV_ENV 3, NONE 4, and
 * any other constant stays 0.
 */
package o;

public final class CounterHolder {
    private static int initCounter = 1;
    // Maps TokenRequirement ordinals to switch case indices.
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int lastCounter;

    static {
        int[] cases = new int[TokenRequirement.values().length];
        cases[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        cases[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        cases[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        cases[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = cases;
        int i = initCounter + 33;
        lastCounter = i % 128;
        if ((i % 2 != 0 ? 43 : 6) == 43) {
            int i2 = 55 / 0;
        }
    }
}
