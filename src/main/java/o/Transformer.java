/*
 * Functional interface mapping a value to another of the same type.
 */
package o;

@FunctionalInterface
public interface Transformer<V> {
    V transform(V v);
}
