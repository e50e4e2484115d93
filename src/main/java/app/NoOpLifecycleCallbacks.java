package app;

// Implementation that ignores every callback.
public final class NoOpLifecycleCallbacks implements LifecycleCallbacks {
    /**
     * Every method returns at once and the class holds no fields, so one instance can be shared.
     */
    @Override // app.LifecycleCallbacks
    public final void onDestroy() {
    }

    @Override // app.LifecycleCallbacks
    public final void onRetry() {
    }

    @Override // app.LifecycleCallbacks
    public final void onStart() {
    }

    @Override // app.LifecycleCallbacks
    public final void onStop() {
    }
}
