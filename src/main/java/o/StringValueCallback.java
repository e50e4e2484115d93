/*
 * Single-method callback that hands one string to its receiver.
 */
package o;

public interface StringValueCallback {

	void onValue(String value);
}
