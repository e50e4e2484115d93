/*
 * Builds, once at class load, a table from TokenType ordinals to case numbers 1 to 4, with 0 for
 * any other constant.
 */
package common;

public final class TokenTypeCases {
    private static int sCounter = 1;
    public static final int[] SWITCH_MAP;
    private static int sIndex = 0;

    static {
        try {
            // Maps TokenType ordinals to switch case indices.
            int[] ordinals = new int[TokenType.values().length];
            ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
            ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
            ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
            ordinals[TokenType.NONE.ordinal()] = 4;
            SWITCH_MAP = ordinals;
        } catch (Exception e) {
            throw e;
        }
        // sCounter starts at 1, so i is 58 and sIndex becomes 58.
        int i = sCounter + 57;
        sIndex = i % 128;
        int parity = i % 2;
    }
}
