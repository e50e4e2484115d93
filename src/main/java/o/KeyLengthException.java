/*
 * Callback receiving a data item, a boolean flag and an exception on error.
 */
package o;

public interface KeyLengthException<DATA> {
    void onError(DATA data, boolean flag, Exception exception);
}
