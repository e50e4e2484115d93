/*
 * Static guards that return a non-null argument unchanged and otherwise throw.
 */
package app;

public final class NullChecks {
    public static <T> T requireNonNull(T reference) {
        if (reference == null) {
            // Throwing null raises a NullPointerException with no message.
            throw null;
        }
        return reference;
    }

    public static <T> T checkNotNull(T reference, String errorMessageTemplate) {
        if (reference == null) {
            throw new NullPointerException(errorMessageTemplate);
        }
        return reference;
    }

    public static <T> void checkProvided(T instance, Class<T> cls) {
        if (instance == null) {
            // Unlike the other checks, this throws IllegalStateException, naming the class by its
            // canonical name.
            throw new IllegalStateException(cls.getCanonicalName() + " must be set");
        }
    }
}
