/*
 * Callback for a changed target, given a string, a flag and a ResultCallback.
 */
package o;

public interface ScrollTargetView {
     void onTargetChanged(final String str,final boolean bol,final ResultCallback callback);
}
