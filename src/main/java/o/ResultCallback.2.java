/*
 * Receives either an UpdateResult on success or the Exception raised on failure.
 */
package o;

public interface ResultCallback {
    void onSuccess(UpdateResult updateResult);

    void onError(Exception exception);
}
