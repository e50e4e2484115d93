/*
 * Builds a table once, at class load, that turns each TokenType ordinal into a small case index,
 * so a switch over TokenType can branch on plain ints.
 */
package o;

public final class CounterHolder {
   private static int position = 0;
   private static int counter = 1;
   // Maps TokenType ordinals to switch case indices
   public static final int[] $SwitchMap$o$TokenType;

   static {
      // Sized to all TokenType constants so any ordinal indexes safely; the four listed get 1 to
      // 4, and any constant not listed stays 0.
      int[] map = new int[TokenType.values().length];
      map[TokenType.USER_TOKEN.ordinal()] = 1;
      map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
      map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
      map[TokenType.NONE.ordinal()] = 4;
      $SwitchMap$o$TokenType = map;
      position = (counter + 83) % 128;
      if (!((counter + 83) % 2 == 0)) {
         int var0 = 56 / 0;
      }

   }
}
