/*
 * Exposes a single method that takes a LayoutBinder and returns an int.
 */
package o;

public interface LayoutCallback {
    int bindLayout(LayoutBinder layoutBinder);
}
