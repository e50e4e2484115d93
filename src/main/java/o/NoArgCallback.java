/*
 * Callback invoked with no arguments and no return value.
 */
package o;

public interface NoArgCallback {
    void invoke();
}
