/*
 * Builds, once at class load, a table from TokenType ordinals to case numbers 1 to 4, leaving 0
 * for any other constant.
 */
package common;

public final class TokenTypeSwitch {
    private static int sCounter = 0;
    public static final int[] SWITCH_MAP;
    private static int sIndex = 1;

    static {
        sIndex = 1;
        // Maps TokenType ordinals to switch case indices.
        int[] ordinals = new int[TokenType.values().length];
        ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
        ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        ordinals[TokenType.NONE.ordinal()] = 4;
        SWITCH_MAP = ordinals;
        // sCounter is 0 here, so i is 83, which is odd. The guarded block is skipped and sIndex
        // ends at 83.
        int i = sCounter + 83;
        sIndex = i % 128;
        if ((i % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }
}
