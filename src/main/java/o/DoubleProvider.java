/*
 * Single-method contract that supplies a value as a boxed Double.
 */
package o;

public interface DoubleProvider {
    Double getValue();
}
