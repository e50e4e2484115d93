/*
 * Supplies a value of type T on each call to get.
 */
package o;

public interface ValueSource<T> {
    T get();
}
