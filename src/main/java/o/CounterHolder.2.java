/*
 * Builds, once at class load, a table from TokenType ordinals to case numbers 1 to 4, then sets a
 * counter.
 */
package o;

public final class CounterHolder {
	private static int counterA = 1;
	// Maps each TokenType ordinal to its switch case number.
	public static final int[] $SwitchMap$o$TokenType;
	private static int counterB;
    static {
        int[] is = new int[TokenType.values().length];
        is[TokenType.USER_TOKEN.ordinal()] = 1;
        is[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        is[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        is[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = is;
        // counterA is still 1 here, so i is 2, counterB becomes 2 and i1 is 0.
        int i = counterA + 1;
        counterB = i % 128;
        int i1 = i % 2;
    }
}
