/*
 * Adds onPause, onStop, onResume2 and onDestroy to two base interfaces.
 */
package o;

public interface LifecycleCallbacks extends ScrollBase, ComponentBase {

    void onPause();

    void onStop();

    void onResume2();

    void onDestroy();
}
