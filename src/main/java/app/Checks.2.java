package app;

/**
 * A helper class used to perform simple validations
 */
public class Checks {

    /**
     * Both checks throw IllegalArgumentException rather than NullPointerException, so callers
     * should catch that type.
     */
    public static void checkNotNull(final Object obj, final String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkArgument(final boolean expression, final String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
