/*
 * Builds, at class load, a table from TokenType ordinals to case numbers 1 to 4, and sets a
 * counter.
 */
package o;

public final class SlotHolder {
	private static int index = 1;
	// Maps each TokenType ordinal to its switch case number.
	public static final int[] switchMap;
	private static int index2;
    static {
        int[] is = new int[TokenType.values().length];
        is[TokenType.USER_TOKEN.ordinal()] = 1;
        is[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenType.NONE.ordinal()] = 4;
        switchMap = is;
        // index is still 1 here, so i is 36, index2 becomes 36 and i1 is 0.
        int i = index + 35;
        index2 = i % 128;
        int i1 = i % 2;
    }
}
