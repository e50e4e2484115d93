/*
 * Declares four no-argument callbacks for start, stop, retry and destroy events.
 */
package app;

public interface LifecycleCallbacks {
    void onDestroy();

    void onRetry();

    void onStart();

    void onStop();
}
