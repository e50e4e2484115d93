/*
 * Keeps the current SessionConfig and turns process state changes into calls on a
 * MetricsDispatcher. The constructor registers for state updates, which arrive in
 * onProcessStateChanged. A change to foreground, or another change while the config needs refresh,
 * replaces the config with a new one, passes it to every live listener, then records the state and
 * starts or stops the dispatcher. initialize prepares the dispatcher on a background thread and
 * records foreground when the config is enabled. Listeners are held through weak references, and
 * the set is guarded by its own lock.
 */
package app;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ProcessStateCoordinator extends ProcessStateHandler {

    /**
     * Process-wide instance wired to the default dispatcher, a fresh config and the shared
     * monitor.
     */
    private static final ProcessStateCoordinator instance = new ProcessStateCoordinator();
    /**
     * Entries whose referent has been collected are dropped during dispatchState; since
     * WeakReference keeps identity equality, removeListener needs the same reference object that
     * was added.
     */
    private final Set<WeakReference<SessionListener>> listeners = new HashSet<WeakReference<SessionListener>>();
    private final MetricsDispatcher dispatcher;
    private SessionConfig config;
    private final ProcessStateMonitor state;
    private Future pendingTask;

    public ProcessStateCoordinator(MetricsDispatcher storageDispatcher, SessionConfig config, ProcessStateMonitor state) {
        dispatcher = storageDispatcher;
        this.config = config;
        this.state = state;
        registerForStateUpdates();
    }

    public static ProcessStateCoordinator getInstance() {
        return instance;
    }

    public final SessionConfig getConfig() {
        return config;
    }

    private ProcessStateCoordinator() {
        this(
                MetricsDispatcher.getInstance(),
                SessionConfig.create(),
                ProcessStateMonitor.getInstance()
        );
    }

    /**
     * Captures config before submitting so the background load uses the config current at this
     * call even if dispatchState replaces the field meanwhile; each call makes a new single-thread
     * executor and keeps only the latest Future.
     */
    public void initialize(final Context context) {
        final SessionConfig existingConfig = config;
        pendingTask = Executors.newSingleThreadExecutor().submit(() -> loadState(context, existingConfig));
    }

    void loadState(Context context, SessionConfig config) {
        dispatcher.initialize(context);

        if (config.isEnabled()) {
            dispatcher.recordState(config.getId(), ProcessState.FOREGROUND);
        }
    }

    @Override
    public void onProcessStateChanged(ProcessState state) {
        super.onProcessStateChanged(state);
        // While the monitor suppresses updates, only the superclass sees the change.
        if (this.state.isUpdateSuppressed()) {
            return;
        }

        if (state == ProcessState.FOREGROUND) {
            dispatchState(state);
        } else if (!tryUpdate()) {
            applyState(state);
        }
    }

    public boolean tryUpdate() {
        if (config.needsRefresh()) {
            // Dispatches the monitor's current state, not the state that triggered the call.
            dispatchState(this.state.getCurrentState());
            return true;
        }

        return false;
    }

    public void dispatchState(ProcessState state) {
        synchronized (listeners) {
            // The new config is made under the listener lock so every listener in this pass
            // receives the same object; recording and applying below read the field after the lock
            // is released.
            config = SessionConfig.create();
            Iterator<WeakReference<SessionListener>> it = listeners.iterator();
            while (it.hasNext()) {
                WeakReference<SessionListener> ref = it.next();
                SessionListener listener = ref.get();
                if (listener != null) {
                    listener.onSessionChanged(config);
                } else {
                    it.remove();
                }
            }
        }

        notifyConfigState(state);
        applyState(state);
    }

    /**
     * Records and applies foreground with the existing config, without creating a new one or
     * notifying listeners.
     */
    public void dispatchForeground() {
        notifyConfigState(ProcessState.FOREGROUND);
        applyState(ProcessState.FOREGROUND);
    }

    public void addListener(WeakReference<SessionListener> ref) {
        synchronized (listeners) {
            listeners.add(ref);
        }
    }

    public void removeListener(WeakReference<SessionListener> ref) {
        synchronized (listeners) {
            listeners.remove(ref);
        }
    }

    private void notifyConfigState(ProcessState state) {
        if (config.isEnabled()) {
            dispatcher.recordState(config.getId(), state);
        }
    }

    /**
     * An enabled config starts the dispatcher for this state; a disabled one stops it.
     */
    private void applyState(ProcessState state) {
        if (config.isEnabled()) {
            dispatcher.start(config, state);
        } else {
            dispatcher.stop();
        }
    }
}
