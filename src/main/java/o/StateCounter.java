/*
 * Fills a static array, indexed by TokenRequirement ordinal, with the numbers 1 to 4 for four
 * constants; any other constant keeps 0.
 */
package o;

public final class StateCounter {
    private static int counter = 1;
    public static final int[] $SwitchMap$o$TokenRequirement;
    private static int lastCounter = 0;

    static {
        // ordinal lookup used by switches over TokenRequirement
        int[] ordinals = new int[TokenRequirement.values().length];
        ordinals[TokenRequirement.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenRequirement.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenRequirement.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenRequirement.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenRequirement = ordinals;
        // counter starts at 1, so i is 4 and even; the null dereference is skipped and lastCounter
        // becomes 4.
        int i = counter + 3;
        lastCounter = i % 128;
        if (i % 2 != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }
    }
}
