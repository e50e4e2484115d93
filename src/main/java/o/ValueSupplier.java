package o;

/**
 * Because this is a functional interface, a lambda or method reference can supply the value.
 */
@FunctionalInterface
public interface ValueSupplier<T> {
    /**
     * Returns an instance of the specified type.
     */
    T get();
}
