/*
 * Builds a table mapping each TokenType ordinal to a case number from 1 to 4 for switching on
 * token types. The ordinals of any other constants map to 0.
 */
package app;

public final class TokenTypeSwitchMap {
	private static int seed = 1;
	public static final int[] $SwitchMap$app$TokenType;
	private static int counter;

	static {
		try {
			int[] ordinals = new int[TokenType.values().length];
			ordinals[TokenType.USER_TOKEN.ordinal()] = 1;
			ordinals[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
			ordinals[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
			ordinals[TokenType.NONE.ordinal()] = 4;
			$SwitchMap$app$TokenType = ordinals;
		} catch (Exception e) {
			throw e;
		}
		int i = seed + 125;
		counter = i % 128;
		int parity = i % 2;
	}
}
