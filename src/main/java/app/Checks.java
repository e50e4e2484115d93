package app;

public final class Checks {
    public static void checkArgument(boolean z, String str) {
        if (!z) {
            throw new IllegalArgumentException(str);
        }
    }

    /**
     * Relies on getClass() throwing NullPointerException on null, which gives no custom message.
     */
    public static <T> T checkReference(T t) {
        t.getClass();
        return t;
    }

    public static <T> T checkNonNull(T t, String str) {
        if (t == null) {
            throw new NullPointerException(str);
        }
        return t;
    }

    public static void checkState(boolean z, String str) {
        if (!z) {
            throw new IllegalStateException(str);
        }
    }

    /** Throws IllegalArgumentException (not NullPointerException) when obj is null. */
    public static void checkNotNull(final Object obj, final String message) {
        if (obj == null) {
            throw new IllegalArgumentException(message);
        }
    }
}
