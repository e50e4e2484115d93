/*
 * Static precondition helpers that return normally when a check passes and otherwise throw with
 * the given message; checkArgument, checkState and checkNonNull throw IllegalArgumentException,
 * IllegalStateException and NullPointerException respectively.
 */
package app;

public final class Checks {
    public static void checkArgument(boolean expression, String message) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }

    public static <T> T checkReference(T t) {
        // Calling getClass on null throws NullPointerException, so null is rejected without a
        // message; any other value is returned as passed.
        t.getClass();
        return t;
    }

    public static <T> T checkNonNull(T reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
        return reference;
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalArgumentException (not NullPointerException) when obj is null. */
    public static void checkNotNull(final Object obj, final String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
