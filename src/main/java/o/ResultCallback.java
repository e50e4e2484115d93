/*
 * Callback contract with one method to deliver a CallbackResult and one to cancel.
 */
package o;

public interface ResultCallback {
    void onResult(CallbackResult result);

    void cancel();
}
