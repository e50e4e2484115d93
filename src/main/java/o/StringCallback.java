/*
 * Receives a single String value through onValue.
 */
package o;

public interface StringCallback {
    void onValue(String value);
}
