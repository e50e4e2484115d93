/*
 * Callback that receives a single int value; it has one abstract method, so a lambda can implement
 * it.
 */
package o;

public interface IntCallback {
    void accept(int value);
}
