/*
 * Agent subclass that, once started, connects session, app-state, interaction and screen trackers
 * to activity lifecycle callbacks and event dispatch. onConfigLoaded may pass it an Activity,
 * which is held weakly under the shared SYNC_LOCK. When AppStartup reports ready, getSocketPath
 * publishes an ActivityLoaded event for that Activity once; if there is none, it asks the
 * root-view tracker to verify an empty set of new roots. createChain builds the guard and progress
 * dialog that onAgentStarted registers and onRelease unregisters, and checkSession restarts the
 * session when validation returns 1.
 */
package o;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.Collections;

public class KernelPayloadInstance$KernelPayloadSerializationProxy extends BaseAgent {
    /**
     * The lock is static, so every instance shares it; it guards activityRef between
     * onConfigLoaded and getSocketPath.
     */
    public static final Object SYNC_LOCK = new Object();
    public ApiGuard guard;
    /**
     * The reference is weak, so it does not keep a finished Activity alive; it is set to null once
     * used or released.
     */
    public WeakReference<Activity> activityRef;
    public ProgressDialog progressDialog;

    public KernelPayloadInstance$KernelPayloadSerializationProxy() {
        super(1);
    }

    /**
     * Static bridge called from the startup callback in onAgentStarted.
     */
    public static void invokeGetSocketPath(KernelPayloadInstance$KernelPayloadSerializationProxy proxy) {
        proxy.getSocketPath();
    }

    @Override
    public void onConfigLoaded(ConfigInstance config) {
        // A config without an Activity leaves any earlier reference in place.
        if (config.getActivity() != null) {
            synchronized (SYNC_LOCK) {
                this.activityRef = new WeakReference<>(config.getActivity());
            }
        }
    }

    @Override
    public void onProgress(SessionBackend backend, long msSinceLastSync) {
    }

    @Override
    public void checkSession(SessionBackend backend) {
        // A result of 0 only logs and 1 restarts the session; any other value leaves the session
        // unchanged.
        int validationResult = MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver.validateSession();
        if (validationResult == 0) {
            BaseAgent.LOG.log('d', "Session state is valid, continuing");
        } else if (validationResult == 1) {
            // The old id is read before resetSession, so the log names the session being replaced;
            // the backend then gets the new id and start time.
            String prevSession = SessionManager.getSessionId();
            resetSession(false);
            BaseAgent.LOG.log('s', "Restarting session %s due to user inactivity", prevSession);
            backend.setSessionId(SessionManager.getSessionId());
            backend.setSessionStart(SessionManager.getSessionStart());
        }
    }

    @Override
    public void onAgentStarted() {
        // The guard and progressDialog used here are assigned only in createChain.
        this.activityLifecycleTracker.attach(this.sessionTracker);
        getLifecycleHub().register(this.progressDialog);
        this.activityLifecycleTracker.attach(this.appStateTracker);
        this.activityLifecycleTracker.attach(this.state);
        this.activityLifecycleTracker.attach(this.interactionTracker);
        this.activityLifecycleTracker.attachListener(this.appStateTracker);
        this.activityLifecycleTracker.attachListener((EventListeners.Stub) getScreenTracker());
        // Each indexed event is turned into its name and recorded in the app registry for the
        // current state.
        EventDispatcher.register(new EventListeners.IndexedEventListener() {
            @Override
            public void onIndexedEvent(Object source, int indexedEvent) {
                String eventName = IndexedEvents.nameOf(indexedEvent);
                AppRegistry.getInstance(KernelPayloadInstance$KernelPayloadSerializationProxy.this.state()).recordEvent(eventName);
            }
        });
        EventDispatcher.register(this.guard);
        EventDispatcher.register((EventListeners.IndexedEventListener) this.indexedEventListener);
        // Lifecycle callbacks are registered only after all trackers are attached, so the first
        // callback already reaches every one of them.
        state().registerActivityLifecycleCallbacks(this.activityLifecycleTracker);
        // This waits until app startup is ready, then reports the stored Activity through
        // getSocketPath.
        AppStartup.onReady(new StartupTask.Callback() {
            @Override
            public void run() {
                KernelPayloadInstance$KernelPayloadSerializationProxy.invokeGetSocketPath(KernelPayloadInstance$KernelPayloadSerializationProxy.this);
            }
        });
    }

    public final void getSocketPath() {
        synchronized (SYNC_LOCK) {
            // A cleared or never-set reference falls through to the empty root verification.
            if (this.activityRef != null) {
                Activity activity = this.activityRef.get();
                if (activity != null) {
                    EventData eventData = new EventData("activity");
                    eventData.setProperty("ActivityLoaded", activity);
                    EventPublisher.publish(EventHandler.Type.ActivityLoaded, eventData);
                    // Dropping the reference makes the event fire at most once per stored
                    // Activity; a later call verifies roots instead.
                    this.activityRef = null;
                    return;
                }
            }
            ((RootViewTracker) this.state).verifyNewRoots(Collections.emptyList());
        }
    }

    @Override
    public AgentChain createChain() {
        // Both objects are created here and passed into the chain; onAgentStarted and onRelease
        // reuse the same instances.
        this.guard = new ApiGuard(this.executor);
        this.progressDialog = new ProgressDialog(AppRegistry.getInstance(state()));
        return ChainFactory.create(this.bindingLazy, this.progressDialog, this.guard, this.requestHandler, this.responseHandler);
    }

    @Override
    public void onRelease() {
        // Clearing and nulling the reference keeps a later getSocketPath from publishing an event
        // after release.
        WeakReference<Activity> weakReference = this.activityRef;
        if (weakReference != null) {
            weakReference.clear();
            this.activityRef = null;
        }
        getLifecycleHub().unregister(this.progressDialog);
    }

    @Override
    public BatchManager createBatchManager() {
        EventCache cache = new EventCache<>();
        // Each call builds a new collector, EventCache and AgState for the batch manager.
        BaseAgent.Stub clientVitalsCollector = new BaseAgent.Stub(AppRegistry.getInstance(state()), getLifecycleHub());
        return new BatchEventManager(state(), this.agentConfig, cache, this.eventQueue, this.eventSerializer, this.batchTimer, this.uploader, this.storage, getDeviceInfo(), this.executor, clientVitalsCollector, new HttpException(this.endpoint), this.bindingLazy, new AgState(this.agStateConfig, null));
    }
}
