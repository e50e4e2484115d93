package o;

/**
 * String building helper.
 */
public final class StringBuilderHelper {

    /**
     * To be used as string builder.
     * @param initialString just initial string to start off with.
     * @return string builder instance.
     */
    public static StringBuilder startBuilder(String initialString) {
        // Unlike new StringBuilder(String), a null argument does not throw. It appends the text
        // "null".
        return new StringBuilder().append(initialString);
    }
}
