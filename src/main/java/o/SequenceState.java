/*
 * Maps TokenType constants to case numbers 1 to 4 through an array indexed by ordinal, filled once
 * when the class loads.
 */
package o;

public final class SequenceState {

  private static int SC_CONNECT = 1;
  public static final int[] $SwitchMap$o$TokenType;
  private static int SC_CONNECT_TIMEOUT_LANDING;

  static {
    // Constants not listed keep 0.
    int[] map = new int[TokenType.values().length];
    map[TokenType.USER_TOKEN.ordinal()] = 1;
    map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
    map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
    map[TokenType.NONE.ordinal()] = 4;
    $SwitchMap$o$TokenType = map;
    int i = SC_CONNECT + 103;
    SC_CONNECT_TIMEOUT_LANDING = i % 128;
    if ((i % 2 != 0 ? 82 : 56) == 82) {
      try {
        ((Object) null).hashCode();
      } catch (Throwable th) {
        throw th;
      }
    }
  }

}
