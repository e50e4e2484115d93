package o;

/**
 * Combines the fragment lifecycle listener interfaces.
 */
public interface FragmentTracker extends FragmentCallbacks.OnCreated, FragmentCallbacks.OnStarted, FragmentCallbacks.OnResumed, FragmentCallbacks.OnPaused, FragmentCallbacks.OnStopped, FragmentCallbacks.OnSaveState, FragmentCallbacks.OnDestroyed {
}
