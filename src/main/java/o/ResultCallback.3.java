/*
 * Single-method callback that receives a value of type T.
 */
package o;

public interface ResultCallback<T> {
    void onResult(T result);
}
