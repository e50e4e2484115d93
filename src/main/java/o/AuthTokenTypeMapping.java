/*
 * Builds a table from AuthTokenType ordinals to the case numbers 1 to 4. The table is filled once,
 * when the class is first loaded.
 */
package o;

// Maps AuthTokenType ordinals to switch case numbers.
public final class AuthTokenTypeMapping {
    private static int seed;
    public static final int[] caseByOrdinal;
    private static int state;

    static {
        state = 1;
        // Sized by values(), so every ordinal is a valid index; ordinals of constants not set
        // below keep 0.
        int[] indices = new int[AuthTokenType.values().length];
        indices[AuthTokenType.USER_TOKEN.ordinal()] = 1;
        indices[AuthTokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        indices[AuthTokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        indices[AuthTokenType.NONE.ordinal()] = 4;
        caseByOrdinal = indices;
        int value = seed + 17;
        state = value % 128;
        if ((value % 2 == 0 ? 86 : 59) == 86) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
