/*
 * Builds a lookup table from each listed TokenType constant's ordinal to a case number 1 to 4, so
 * a switch over TokenType can index this array; any constant not listed keeps the default 0.
 */
package o;

/**
 * Holds the switch indices for the {@link TokenType} constants.
 */
public final class CounterHolder {

    private static int sequence = 1;
    public static final int[] $SwitchMap$o$TokenType;
    private static int sequenceState;

    public CounterHolder() {}

    static{
        int[] map = new int[TokenType.values().length];
        map[TokenType.USER_TOKEN.ordinal()] = 1;
        map[TokenType.USER_OR_APP_TOKEN.ordinal()] = 2;
        map[TokenType.RICH_CONTENT_DEV_ENV.ordinal()] = 3;
        map[TokenType.NONE.ordinal()] = 4;
        $SwitchMap$o$TokenType = map;
        int i = sequence;
        int singleVal = i + 91;
        sequenceState = singleVal % 128;
        int parity = singleVal % 2;
    }
}
