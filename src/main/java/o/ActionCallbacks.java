/*
 * Declares three callbacks that take no arguments and return nothing; implementers decide when
 * each one fires.
 */
package o;

public interface ActionCallbacks {
    void onDismiss2();

    void onStart();

    void onStop();
}
