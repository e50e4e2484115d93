/*
 * Callback with one method, onError, that takes the Throwable being reported.
 */
package o;

public interface ThrowableListener {
    void onError(Throwable th);
}
