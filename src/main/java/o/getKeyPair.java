/*
 * Single-method interface that registers a deleteInstanceID value typed by T.
 */
package o;

public interface getKeyPair<T> {
    void register(deleteInstanceID<T> value);
}
