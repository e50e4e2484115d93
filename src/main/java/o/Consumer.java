/*
 * A one-method callback that takes a value of type T and returns nothing.
 */
package o;

public interface Consumer<T> {
    void accept(T value);
}
