/*
 * Declares lifecycle operations: observer registration, owner lookup and state-change callbacks.
 */
package o;

public interface LifecycleBridge {
    void addObserver(BridgeObserver observer);

    void getLifecycle();

    void getProcessLifecycleOwner(OwnerHandle owner);

    void onStateChanged();

    void onStateChanged(StateEvent event);
}
