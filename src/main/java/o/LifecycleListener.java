/*
 * Two-callback contract, notified on start and on stop.
 */
package o;

public interface LifecycleListener {

    void onStart();

    void onStop();

}
