/*
 * Maps each TokenRequirement ordinal to a case number from 1 to 4 and publishes the table in a
 * static array; slots of any other constant stay 0.
 */
package o;

public final class AddressSwitchMap {
    private static int seed;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int state;

    static {
        state = 1;
        int[] map = new int[TokenRequirement.values().length];
        map[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        map[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = map;
        // Opaque counter update; an even sum dereferences null on purpose.
        int sum = seed + 33;
        // seed has no initializer and is never written, so it is 0 here: sum is 33, state becomes
        // 33, and the odd sum skips the branch below.
        state = sum % 128;
        if (sum % 2 == 0) {
            ((Object) null).hashCode();
        }
    }
}
