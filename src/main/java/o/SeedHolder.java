/*
 * Builds a lookup table from each AccessTokenType constant's ordinal to a case number from 1 to 4,
 * which is the form a switch over that enum reads. Any constant not listed keeps 0. The static
 * block also moves the counters along modulo 128.
 */
package o;

public final class SeedHolder {
    private static int sState;
    private static int mapSeed;
    public static final int[] $SwitchMap$o$AccessTokenType;

    static {
        SeedHolder.sState = 1;
        // The array is sized from values().length, so a new enum constant still has a slot here,
        // holding 0 until it is mapped.
        final int[] values = new int[AccessTokenType.values().length];
        values[AccessTokenType.USER_TOKEN.ordinal()] = 1;
        values[AccessTokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        values[AccessTokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        values[AccessTokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$AccessTokenType = values;
        // mapSeed is never assigned here, so at class load it is 0 and n is 89. That makes sState
        // 89, and the odd branch is skipped.
        final int n = SeedHolder.mapSeed + 89;
        SeedHolder.sState = n % 128;
        if (n % 2 == 0) {
            try {
                final int hashCode = ((Object)null).hashCode();
            }
            catch (Throwable t) {
                throw t;
            }
        }
    }
}
