/*
 * Builds a table from each TokenType ordinal to a case number from 1 to 4, used when switching on
 * token types, then updates a static counter.
 */
package o;

public final class CounterHolder {
   private static int counterBase = 1;
   public static final int[] $SwitchMap$o$TokenType;
   private static int counterResult;

   static {
      // Maps each token type's ordinal to its switch case index
      int[] cases = new int[TokenType.values().length];
      // Types not listed below keep 0, which no case number uses.
      cases[TokenType.USER_TOKEN.ordinal()] = 1;
      cases[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
      cases[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
      cases[TokenType.NONE.ordinal()] = 4;
      $SwitchMap$o$TokenType = cases;
      int value = counterBase + 83;
      counterResult = value % 128;
      int parity = value % 2;
   }
}
