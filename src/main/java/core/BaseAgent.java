/*
 * Builds, starts, restarts and tears down a recording agent over an Android Application. start
 * turns the options into a config and calls initializeAgent, which wires the services in a fixed
 * order, registers them with three groups (agent lifecycle listeners, LifecycleHub configuration
 * listeners and view handlers) and runs a session startup task. releaseAgent reverses this:
 * listeners are told to stop, configuration listeners are detached at once, agent listeners are
 * dropped after the event queue drains, and fields are nulled. The inner Components class hands
 * services to other parts by integer key, and StartupTaskFactory builds startup tasks from the
 * agent's current fields.
 */
package core;

import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import com.soltefen.mobile.errors.SdkException;
import com.soltefen.mobile.exceptions.GlassboxRecordingException;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Subclasses supply the root view tracker, the event chain source and the onConfigLoaded,
 * onServicesCreated and onPreRelease hooks that initializeAgent and releaseAgent call.
 */
public abstract class BaseAgent implements Agent, AgentServices, ScreenEventListener {
    public static final Logger LOG = Loggers.forClass(BaseAgent.class);
    public ConfigurationModule.Store configStore;
    public ActivityReferrerTracker activityReferrerTracker;
    public EventRepository eventRepository;
    /**
     * Set only by start when the options carry a custom config; the custom config then drives
     * applyExtendedConfig.
     */
    public boolean hasCustomConfig;
    /**
     * True only after a full initializeAgent run and false again after releaseAgent; it picks
     * between full initialization and a session restart.
     */
    public boolean agentRunning;
    public AgentMode currentMode;
    /**
     * Unlike agentRunning, this also becomes true on the refused-startup path, so isInitialized
     * can be true while isAgentRunning is false.
     */
    public boolean sessionInitialized;
    public SessionInfo sessionInfo;
    public ConfigFetcher configFetcher;
    public ScreenMonitor screenMonitor;
    public Application application;
    public WindowManagerGlobalReader windowManagerReader;
    public ActivityState activityState;
    public AppEnvironment appEnvironment;
    public CustomConfig customConfig;
    public EventHandler eventHandler;
    public boolean isReactNative;
    public EventRouter eventRouter;
    public AppComponentCallbacks componentCallbacks;
    public RootViewTracker rootView;
    public MaskingConfig maskingConfig;
    public ConfigurationModule configurationModule;
    public GuardScanner guardScanner;
    public Flusher flusher;
    public Recorder recorder;
    public ComponentLookup componentLookup;
    public SessionIdProvider sessionIdProvider;
    public EventDispatcher eventDispatcher;
    public EventQueue eventQueue;
    public EventChainSource eventChainSource;
    public TaskFactory taskFactory;
    public EventSink eventEmitter;
    public CrashReporter crashReporter;
    public MetricsAggregator metricsAggregator;
    public ActivityLifecycleListener activityLifecycleListener;
    public EventContract eventContract;
    public ScreenTracker screenTracker;
    public Reporter reporter;
    public ScreenDetector screenDetector;
    public AgentConfig config;
    public NavigationTracker navigationTracker;
    public ConfigSerializer configSerializer;
    public ClickTracker clickListener;
    public final int agentType;
    public final Logger agentLogger;
    /**
     * Synchronized so listeners can be added or removed while other threads use the set; iteration
     * order is HashSet order, not insertion order.
     */
    public final Set<AgentContracts.AgentLifecycleListener> agentListeners;
    public final LifecycleHub listenerRegistry;
    public final StateTracker stateTracker;
    public final SessionCallbackProxy sessionCallbacks;
    public final SessionController sessionController;
    public final UrlHookManager urlHooks;
    public final WebViewBridge webViewBridge;
    public final FragmentListenerGroup fragmentListeners;
    public EncryptionKeyManager encryptionKeyManager;
    /**
     * eventBuffer and eventConsumer hold the same object, seen through two interfaces.
     */
    public final EventBuffer eventBuffer;
    public final EventConsumer eventConsumer;
    public final ReporterRegistry reporterRegistry;
    /**
     * Handlers tried by handleView; a set, so adding the same handler twice has no effect.
     */
    public final Set<AgentContracts.ViewHandler> viewHandlers;

    public BaseAgent(int agentType) {
        this.agentType = agentType;
        this.agentLogger = Loggers.getDefault();
        this.agentListeners = Collections.synchronizedSet(new HashSet<>());
        this.listenerRegistry = new LifecycleHub();
        this.stateTracker = new StateTracker();
        this.sessionCallbacks = new SessionCallbackProxy();
        this.sessionController = new SessionController();
        this.urlHooks = new UrlHookManager(RuntimeSettings.getInstance());
        this.webViewBridge = new WebViewBridge();
        this.fragmentListeners = new FragmentListenerGroup();
        this.encryptionKeyManager = EncryptionKeyManager.getInstance();
        this.eventBuffer = new DefaultEventBuffer();
        // DefaultEventBuffer must also implement EventConsumer, or this cast throws
        // ClassCastException while the agent is being constructed.
        this.eventConsumer = (EventConsumer) this.eventBuffer;
        this.reporterRegistry = new ReporterRegistry();
        this.viewHandlers = Collections.synchronizedSet(new HashSet<>());
    }

    /**
     * Notifies all agent listeners that the agent stops, then waits for the event queue to drain
     * before detaching them.
     */
    public final void notifyAgentStopped() {
        // Each listener gets its own try block, so one that throws is logged and the rest are
        // still notified.
        for (AgentContracts.AgentLifecycleListener listener : this.agentListeners) {
            try {
                listener.onAgentStopped();
            } catch (Exception e) {
                LOG.log('e', "failed notifying agent stop for listener %s", e, listener);
            }
        }
        // Configuration listeners are detached before the drain starts, so a configuration change
        // arriving during shutdown no longer reaches them.
        unregisterLifecycleListeners();
        // The callback may run later; agent listeners stay registered until then so they can
        // receive onQueueDepleted.
        this.eventQueue.drain(new EventQueue.DrainListener() {
            @Override
            public void onQueueDrained() {
                for (AgentContracts.AgentLifecycleListener listener : BaseAgent.this.agentListeners) {
                    try {
                        listener.onQueueDepleted();
                    } catch (Exception e) {
                        LOG.log('e', "failed notifying queue depleted for listener %s", e, listener);
                    }
                }
                BaseAgent.this.unregisterAgentListeners();
            }
        });
    }

    public abstract void onConfigLoaded(AgentOptions options);

    public void removeAgentListener(AgentContracts.AgentLifecycleListener listener) {
        this.agentListeners.remove(listener);
    }

    /**
     * Either restarts the session of a running agent or performs first-time wiring; the order of
     * the steps matters because many constructors take services built earlier.
     */
    public final void initializeAgent() throws SdkException {
        // A second call while running does not rebuild anything; it opens a new session and
        // fetches configuration, and any exception from that is logged instead of thrown.
        if (this.agentRunning) {
            try {
                restartSession(true);
            } catch (Exception e) {
                LOG.log('e', "Exception when restarting session", e);
            }
            return;
        }
        // String comparison with the constant first, so a missing sdkType gives false rather than
        // an exception.
        this.isReactNative = "ReactNative".equals(this.config.getString("sdkType"));
        this.crashReporter = new CrashReporter(getApp());
        this.navigationTracker = new NavigationTracker();
        AppContextHolder.set(getApp());
        this.windowManagerReader = new WindowManagerGlobalReader();
        try {
            new SdkStartup(getApp(), this.sessionInfo, this.config).check();
        } catch (SdkException e) {
            // Only the exception with code 8 is handled here; any other code aborts initialization
            // and reaches the caller.
            if (e.getCode() != 8) {
                throw e;
            }
            // Startup was refused: expose only the web view bridge and report an unmonitored session.
            this.sessionController.newSession();
            Components components = new Components();
            this.componentLookup = components;
            this.webViewBridge.setComponentLookup(components);
            addViewHandler(this.webViewBridge);
            this.sessionInitialized = true;
            // Callers of the session-started callback receive monitorSession set to false on this
            // path.
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("monitorSession", Boolean.FALSE);
            this.sessionCallbacks.notifyStarted(e.getMessage(), hashMap);
            return;
        }
        // Runs before the callback objects are rebuilt, so it acts on the instances left by an
        // earlier initialization, if any.
        unregisterCallbacks();
        this.sessionController.newSession();
        this.componentLookup = new Components();
        this.activityState = ActivityState.getInstance();
        this.activityState.setReactNative(this.isReactNative);
        this.sessionIdProvider = new DefaultSessionIdProvider();
        // The factory reads configFetcher, eventDispatcher and other fields when a task is
        // created, not now, so no task may be created before those fields are set below.
        this.taskFactory = new StartupTaskFactory();
        this.eventHandler = new DefaultEventHandler();
        this.reporter = new Reporter(this.eventHandler);
        this.screenTracker = new ScreenTracker(this.eventHandler, this.activityState, this.sessionIdProvider,
                this.isReactNative, this.config);
        ErrorHandler errorHandler = new ErrorHandler(this.eventHandler);
        this.eventEmitter = new DefaultEventSink(errorHandler);
        DeviceInfo deviceInfo = DeviceInfoProvider.get(getApp());
        this.metricsAggregator = new MetricsAggregator(this.crashReporter, deviceInfo, this.stateTracker);
        this.maskingConfig = new DefaultMaskingConfig(getApp(), MaskingDefaults.getInstance().getRules());
        // The store is keyed to the session id that newSession just produced; restartSession
        // passes the next id to the same store.
        this.configStore = DefaultConfigStore.create(this.config, this.sessionController.getSessionId());
        this.configSerializer = new ConfigSerializer(this.sessionCallbacks, this.configStore, this.sessionController);
        this.recorder = RecorderFactory.create();
        this.configurationModule = new DefaultConfigurationModule(getApp(), this.configStore, this.config,
                this.taskFactory, this.activityState, this);
        this.screenDetector = new ScreenDetector(this.eventHandler);
        this.flusher = new Flusher(FlushScheduler.getInstance(), this.eventHandler, this.sessionController);
        this.guardScanner = new GuardScanner(this.eventHandler, this.eventEmitter, this.flusher, this.activityState);
        this.eventRouter = new EventRouter(this.eventHandler);
        this.eventDispatcher = new EventDispatcher(this.eventRouter);
        this.clickListener = new ClickTracker(deviceInfo);
        this.activityReferrerTracker = new ActivityReferrerTracker(deviceInfo);
        this.rootView = createRootView();
        this.appEnvironment = AppEnvironments.create(this.application);
        AppEnvironmentHolder.set(this.appEnvironment);
        this.eventRepository = new EventRepository(this.eventHandler);
        // The subclass chain is wrapped so that the field and the event processor share one
        // forwarding object.
        ForwardingEventChainSource forwardingSource = new ForwardingEventChainSource(createEventChainSource());
        this.eventChainSource = forwardingSource;
        // UserEventProcessor is later cast to several listener interfaces, so it must implement
        // each of them.
        this.eventContract = new UserEventProcessor(this.rootView, forwardingSource, this.sessionIdProvider,
                this.sessionController, this.eventHandler, this.activityState, errorHandler,
                new EventSession(this.eventEmitter, this.sessionIdProvider), this.screenTracker,
                this.componentLookup, this);
        ViewListeners.Listener[] viewListeners = {(ViewListeners.Listener) this.eventContract};
        CompositeViewListener compositeListener = new CompositeViewListener(viewListeners);
        // Guard scanning is passed true for native apps and false when the SDK type is React
        // Native.
        GuardedListener guardedListener = new GuardedListener(this.guardScanner, !this.isReactNative);
        // Fragment and AndroidX support default to true when the config lacks those keys.
        ViewHierarchyObserver hierarchyObserver = new ViewHierarchyObserver(compositeListener,
                RuntimeSettings.getInstance(), guardedListener,
                this.config.get("isFragmentsSupported", Boolean.TRUE).booleanValue(),
                this.config.get("isAndroidXSupported", Boolean.TRUE).booleanValue());
        ViewLayoutMonitor layoutMonitor = new ViewLayoutMonitor();
        this.screenMonitor = new DefaultScreenMonitor(this.activityState, hierarchyObserver,
                this.windowManagerReader, (AgentContracts.ViewEventListener) this.eventContract, layoutMonitor,
                this.maskingConfig, this.eventHandler, this.sessionIdProvider,
                new ViewTypeMatcher(RuntimeSettings.getInstance(), this.componentLookup), this.fragmentListeners);
        // Three source listeners and three screen listeners are attached to one layout monitor,
        // which also gets the screen monitor itself.
        layoutMonitor.addSourceListener(this.screenTracker);
        layoutMonitor.addSourceListener(this.screenMonitor);
        layoutMonitor.addSourceListener((AgentContracts.EventSourceListener) this.eventContract);
        layoutMonitor.addScreenListener(this.screenMonitor);
        layoutMonitor.addScreenListener((AgentContracts.ScreenListener) this.eventContract);
        layoutMonitor.addScreenListener(this.reporter);
        layoutMonitor.setScreenMonitor(this.screenMonitor);
        this.activityState.addListener((AgentContracts.ActivityListener) this.sessionIdProvider);
        this.activityState.addListener(this.screenDetector);
        this.componentCallbacks = new AppComponentCallbacks(this.activityState);
        this.activityLifecycleListener = new ActivityLifecycleListener(this.activityState);
        // Must follow the creation of the screen monitor, event contract, reporter and repository,
        // since it registers those objects.
        registerAgentListeners();
        // Adds the web view bridge and the screen monitor as view handlers for handleView.
        registerHooks();
        this.reporterRegistry.register(this.reporter);
        // Created before the event queue, which takes the fetcher, and before the startup task
        // below, which reads it from the field.
        this.configFetcher = new ConfigFetcher(this.sessionIdProvider, this, this.configStore);
        // Queue limits come from the LifecycleHub configuration as it stands at this moment.
        this.eventQueue = new EventQueue(this.sessionIdProvider, this.rootView, this.configurationModule,
                this.configFetcher, this.stateTracker, new QueueSettings(this.encryptionKeyManager,
                QueueLimits.from(this.listenerRegistry.getConfiguration())));
        // Subclass hook; all services exist here but no configuration listener is registered yet.
        onServicesCreated();
        registerLifecycleListeners();
        // The first session task runs with fetchConfiguration true.
        this.taskFactory.createSession(true).execute();
        getApp().registerComponentCallbacks(this.componentCallbacks);
        LOG.log('i', "Sampleware agent initialized [Package : %s; Version : %s; BuildType : %s; device : %s]",
                "com.soltefen.mobile", "6.690.1", "release", deviceInfo);
        // These calls are not wrapped in try blocks, so a listener that throws ends initialization
        // before the two flags below are set.
        for (AgentContracts.AgentLifecycleListener listener : this.agentListeners) {
            listener.onAgentStarted(this.componentLookup);
        }
        // Set last, so a failure anywhere above leaves both flags false and the next start repeats
        // full initialization.
        this.sessionInitialized = true;
        this.agentRunning = true;
    }

    public void addAgentListener(AgentContracts.AgentLifecycleListener listener) {
        this.agentListeners.add(listener);
    }

    /**
     * Listeners are added here and removed again by unregisterAgentListeners; the two lists need
     * to stay matched.
     */
    public void registerAgentListeners() {
        addAgentListener(this.activityState);
        addAgentListener(this.urlHooks);
        addAgentListener(this.urlHooks);
        // The default logger must implement the lifecycle listener interface for this cast to
        // succeed.
        addAgentListener((AgentContracts.AgentLifecycleListener) this.agentLogger);
        addAgentListener(this.screenMonitor);
        addAgentListener(this.webViewBridge);
        addAgentListener((DefaultEventHandler) this.eventHandler);
        addAgentListener((DefaultSessionIdProvider) this.sessionIdProvider);
        addAgentListener((DefaultConfigurationModule) this.configurationModule);
        addAgentListener(this.reporter);
        addAgentListener(this.screenDetector);
        addAgentListener(this.eventRepository);
        if (this.rootView instanceof AgentContracts.AgentLifecycleListener) {
            addAgentListener((AgentContracts.AgentLifecycleListener) this.rootView);
        }
        this.fragmentListeners.add(this.screenMonitor);
        this.fragmentListeners.add(this.activityState);
        this.fragmentListeners.add(this.reporter);
        this.fragmentListeners.add((AgentContracts.ScreenListener) this.eventContract);
    }

    /**
     * Stopping order: notify listeners, detach callbacks, stop the dispatcher, let the subclass
     * clean up, then null the fields.
     */
    public void releaseAgent() {
        // Also reached after a refused startup, where agentRunning stayed false.
        if (!this.agentRunning) {
            LOG.log('w', "Sampleware services weren't initialized yet.");
            return;
        }
        notifyAgentStopped();
        getApp().unregisterComponentCallbacks(this.componentCallbacks);
        this.sessionCallbacks.notifyStopped();
        this.eventDispatcher.stop();
        // Only the screen monitor is removed; the web view bridge stays a view handler.
        this.viewHandlers.remove(this.screenMonitor);
        ActivityState.clearInstance();
        // Runs before releaseResources so the subclass still sees non-null fields.
        onPreRelease();
        releaseResources();
        LOG.log('i', "Sampleware agent released");
        LOG.log('d', "on shutdown - agentLifecycleListeners state %s", this.agentListeners);
        // Cleared last, so a failure during release leaves the agent marked as running.
        this.agentRunning = false;
    }

    public Application getApp() {
        return this.application;
    }

    public MaskingConfig getMaskingConfig() {
        return this.maskingConfig;
    }

    public final void registerHooks() {
        addViewHandler(this.webViewBridge);
        addViewHandler(this.screenMonitor);
    }

    @Override
    public void onStartupFailed(Throwable e) {
        LOG.log('e', "Startup process for session %s failed, shutting down...", e,
                this.sessionController.getSessionId());
        releaseAgent();
    }

    /**
     * Writes to static fields, so the values apply to every agent in the process. Keys 0 to 5 fill
     * the six class names; an absent key stores null over the earlier value.
     */
    public final void applyUrlMap(Map<Integer, String> map) {
        ViewTypeMatcher.activityClassName = map.get(0);
        ViewTypeMatcher.fragmentClassName = map.get(1);
        ViewTypeMatcher.supportFragmentClassName = map.get(5);
        ViewTypeMatcher.viewClassName = map.get(2);
        ViewTypeMatcher.viewGroupClassName = map.get(3);
        ViewTypeMatcher.windowClassName = map.get(4);
    }

    /**
     * onConfigLoaded runs first, before the application or config exist, so the subclass sees only
     * the options.
     */
    public void start(AgentOptions options) throws GlassboxRecordingException {
        onConfigLoaded(options);
        if (options.getClassNameMap() != null) {
            applyUrlMap(options.getClassNameMap());
        }
        this.application = SdkStartup.getApplication(options.getContext());
        // Session info is created only on the first start and reused by later starts.
        if (this.sessionInfo == null) {
            this.sessionInfo = new SessionInfo(getApp(),
                    SessionInfo.resolveKey(this.application, options.getStorageKey()));
        }
        if (options.getCustomConfig() != null) {
            this.hasCustomConfig = true;
            this.customConfig = options.getCustomConfig();
            // Receives the class name map, which may be null; applyExtendedConfig handles that
            // case.
            applyExtendedConfig(options.getClassNameMap());
        }
        // A new config is built on every start, from the stored session data, the options'
        // settings and the state tracker.
        this.config = new DefaultAgentConfig(getApp(), this.sessionInfo.getData(), options.getSettings(),
                this.stateTracker);
        initializeAgent();
    }

    public void setMode(AgentMode mode) {
        this.currentMode = mode;
    }

    /**
     * Requires a prior full initialization: it uses the config store, event queue, task factory,
     * repository and dispatcher without null checks.
     */
    public void restartSession(boolean fetchConfiguration) {
        this.sessionController.newSession();
        String sessionId = this.sessionController.getSessionId();
        ((DefaultConfigStore) this.configStore).onSessionChanged(sessionId);
        this.eventQueue.reset();
        LOG.log('w',
                "demotrack is already initialized, resetting session after continues call to start api, new session %s",
                sessionId);
        this.taskFactory.createSession(fetchConfiguration).execute();
        LOG.log('d', "Restarted session with fetchConfiguration: %s", Boolean.valueOf(fetchConfiguration));
        this.eventRepository.clear();
        DeviceInfoProvider.refresh(getApp());
        // Stop followed by start restarts the dispatcher for the new session.
        this.eventDispatcher.stop();
        this.eventDispatcher.start();
    }

    public boolean isAgentRunning() {
        return this.agentRunning;
    }

    /**
     * Key 7 may be absent, leaving composeClassName null. The compose view name keeps its previous
     * value when ComposeSupport returns no class. A null map counts as one with no keys.
     */
    public final void applyExtendedConfig(Map<Integer, String> map) {
        // Key 7 of map becomes the compose class name; an absent key stores null over the earlier
        // value.
        ViewTypeMatcher.composeClassName = map != null ? map.get(7) : null;
        ViewTypeMatcher.composeViewClassName = ComposeSupport.getComposeViewClass() != null
                ? ComposeSupport.getComposeViewClass().getName() : ViewTypeMatcher.composeViewClassName;
        // Key 6 sets the fullscreen compose class; without it the previous value stays and an
        // error is logged.
        if (map != null && map.containsKey(6)) {
            ViewTypeMatcher.fullscreenComposeClassName = map.get(6);
        } else {
            LOG.log('e',
                    "ComponentActivity was not Implmeneted in project, please make sure all the Activities or Fragments working with ComposeView Implement GlassboxFullscreenCompose");
        }
    }

    public boolean isInitialized() {
        return this.sessionInitialized;
    }

    /**
     * Delegates to the root view tracker with the current session id; rootView is null after
     * releaseResources, so this needs a running agent.
     */
    public boolean isRecordingAllowed(RecordingPolicy.State state) {
        return this.rootView.isRecordingAllowed(this.sessionController.getSessionId(), state);
    }

    /**
     * Detaches both Application callback objects from the platform.
     */
    public final void unregisterCallbacks() {
        getApp().unregisterActivityLifecycleCallbacks(this.activityLifecycleListener);
        getApp().unregisterComponentCallbacks(this.componentCallbacks);
    }

    public abstract void onServicesCreated();

    public LifecycleHub getLifecycleHub() {
        return this.listenerRegistry;
    }

    /**
     * Mirrors registerLifecycleListeners. The state tracker, registered as primary, is detached
     * through the same unregister call as the rest.
     */
    public final void unregisterLifecycleListeners() {
        this.listenerRegistry.unregister(this.stateTracker);
        this.listenerRegistry.unregister(this);
        this.listenerRegistry.unregister(this.encryptionKeyManager);
        this.listenerRegistry.unregister(this.rootView);
        this.listenerRegistry.unregister(this.webViewBridge);
        this.listenerRegistry.unregister((ConfigurationListener) this.agentLogger);
        this.listenerRegistry.unregister(this.eventQueue);
        this.listenerRegistry.unregister(this.clickListener);
        this.listenerRegistry.unregister(this.eventDispatcher);
        this.listenerRegistry.unregister(this.urlHooks);
        this.listenerRegistry.unregister((ConfigurationListener) this.eventChainSource);
        this.listenerRegistry.unregister(this.screenTracker);
        this.listenerRegistry.unregister((ConfigurationListener) this.maskingConfig);
        this.listenerRegistry.unregister(this.guardScanner);
        this.listenerRegistry.unregister(this.configSerializer);
        this.listenerRegistry.unregister(this.eventRepository);
        this.listenerRegistry.unregister(this.metricsAggregator);
        this.listenerRegistry.unregister(this.activityReferrerTracker);
        this.listenerRegistry.unregister((DefaultScreenMonitor) this.screenMonitor);
        this.listenerRegistry.unregister((ConfigurationListener) this.eventContract);
        this.listenerRegistry.unregister((ConfigurationListener) this.eventBuffer);
        this.listenerRegistry.unregister((ConfigurationListener) this.configurationModule);
    }

    /**
     * Mirrors registerAgentListeners. The configuration module is removed only if it is a
     * DefaultConfigurationModule, and the root view only if it implements the listener interface.
     */
    public void unregisterAgentListeners() {
        removeAgentListener(this.activityState);
        removeAgentListener(this.urlHooks);
        removeAgentListener(this.screenMonitor);
        removeAgentListener((AgentContracts.AgentLifecycleListener) this.agentLogger);
        removeAgentListener(this.webViewBridge);
        removeAgentListener((DefaultEventHandler) this.eventHandler);
        removeAgentListener((DefaultSessionIdProvider) this.sessionIdProvider);
        if (this.configurationModule instanceof DefaultConfigurationModule) {
            removeAgentListener((DefaultConfigurationModule) this.configurationModule);
        }
        removeAgentListener(this.reporter);
        removeAgentListener(this.screenDetector);
        removeAgentListener(this.eventRepository);
        if (this.rootView instanceof AgentContracts.AgentLifecycleListener) {
            removeAgentListener((AgentContracts.AgentLifecycleListener) this.rootView);
        }
        // Fragment listeners added in registerAgentListeners are dropped here as well.
        this.fragmentListeners.remove(this.screenMonitor);
        this.fragmentListeners.remove(this.activityState);
        this.fragmentListeners.remove(this.reporter);
        this.fragmentListeners.remove((AgentContracts.ScreenListener) this.eventContract);
    }

    /**
     * The window manager reader is released if present, the shared context holder is cleared, and
     * nine fields are set to null; the remaining services keep their references.
     */
    public void releaseResources() {
        Releasable reader = this.windowManagerReader;
        if (reader != null) {
            reader.release();
        }
        AppContextHolder.clear();
        this.eventContract = null;
        this.componentCallbacks = null;
        this.rootView = null;
        this.eventQueue = null;
        this.clickListener = null;
        this.screenMonitor = null;
        this.eventChainSource = null;
        this.maskingConfig = null;
        this.application = null;
    }

    /**
     * The state tracker goes in through registerPrimary and the rest through register; the agent
     * registers itself so that its onConfigAvailable is called.
     */
    public final void registerLifecycleListeners() {
        this.listenerRegistry.registerPrimary(this.stateTracker);
        this.listenerRegistry.register(this);
        this.listenerRegistry.register(this.encryptionKeyManager);
        this.listenerRegistry.register(this.urlHooks);
        this.listenerRegistry.register((ConfigurationListener) this.agentLogger);
        this.listenerRegistry.register(this.webViewBridge);
        this.listenerRegistry.register(this.rootView);
        this.listenerRegistry.register(this.clickListener);
        this.listenerRegistry.register((ConfigurationListener) this.eventChainSource);
        this.listenerRegistry.register(this.screenTracker);
        this.listenerRegistry.register((ConfigurationListener) this.maskingConfig);
        this.listenerRegistry.register(this.eventDispatcher);
        this.listenerRegistry.register(this.metricsAggregator);
        this.listenerRegistry.register(this.configSerializer);
        this.listenerRegistry.register(this.activityReferrerTracker);
        this.listenerRegistry.register(this.guardScanner);
        this.listenerRegistry.register(this.eventRepository);
        this.listenerRegistry.register((DefaultScreenMonitor) this.screenMonitor);
        this.listenerRegistry.register(this.eventQueue);
        this.listenerRegistry.register((ConfigurationListener) this.eventContract);
        this.listenerRegistry.register((ConfigurationListener) this.eventBuffer);
        this.listenerRegistry.register((ConfigurationListener) this.configurationModule);
    }

    public StateTracker getStateTracker() {
        return this.stateTracker;
    }

    /**
     * The agent is released before the error callback fires; sessionCallbacks is final and not
     * nulled by release, so the notification still goes out.
     */
    @Override
    public void onSecurityViolation() {
        LOG.log('e', "Security violation encountered, shutting down.");
        releaseAgent();
        this.sessionCallbacks.notifyError(new GlassboxRecordingException("Security violation encountered, shutting down."));
    }

    public Guard getGuardScanner() {
        return this.guardScanner;
    }

    public abstract EventChainSource createEventChainSource();

    /**
     * Passes the view to the registered handlers until one accepts it.
     */
    public void handleView(View view) throws GlassboxRecordingException {
        // Handlers are tried in set iteration order; the first that returns true ends the loop. An
        // empty set always ends in the exception below.
        boolean handled = false;
        for (AgentContracts.ViewHandler handler : this.viewHandlers) {
            handled = handler.handle(view);
            if (handled) {
                break;
            }
        }
        if (!handled) {
            // The exception message is formatted with the view's class, for example a FrameLayout
            // that no handler accepted.
            Object[] args = {view.getClass()};
            throw new GlassboxRecordingException("Unexpected view type %s", args);
        }
    }

    @Override
    public void onConfigAvailable(Configuration configuration) {
        // A missing monitorSession key counts as false, so configuration without it also releases
        // the agent.
        if (!configuration.getBoolean("monitorSession", Boolean.FALSE).booleanValue()) {
            releaseAgent();
        }
    }

    public void addViewHandler(AgentContracts.ViewHandler handler) {
        this.viewHandlers.add(handler);
    }

    public abstract void onPreRelease();

    public abstract RootViewTracker createRootView();

    @Override
    public Collection<Integer> getConfigSections() {
        // Asks the LifecycleHub for every configuration section, so onConfigAvailable sees the
        // full configuration.
        return Configuration.ALL_SECTIONS;
    }

    public class StartupTaskFactory implements TaskFactory {

        /**
         * Builds the session startup task from the agent's current fields. The parameter is passed
         * on as the task's last argument; restartSession and initializeAgent pass their
         * fetchConfiguration choice through it.
         */
        @Override
        public StartupTask createSession(boolean z) {
            // configPath defaults to null and permitOfflineExecution to false when the config
            // lacks them.
            String configPath = BaseAgent.this.config.get("configPath", null);
            boolean permitOffline = BaseAgent.this.config.get("permitOfflineExecution", Boolean.FALSE).booleanValue();
            AgentStartupTask task = new AgentStartupTask(BaseAgent.this.listenerRegistry,
                    BaseAgent.this.configFetcher, BaseAgent.this.sessionIdProvider, BaseAgent.this.eventHandler,
                    BaseAgent.this.getApp(), DeviceInfoProvider.get(BaseAgent.this.getApp()),
                    BaseAgent.this.stateTracker, BaseAgent.this.eventDispatcher, BaseAgent.this.appEnvironment,
                    BaseAgent.this.componentLookup, configPath, permitOffline, z);
            // The config-fetched callback is added first and the agent itself second.
            task.addCallback(new ConfigFetchedCallback(BaseAgent.this.listenerRegistry, BaseAgent.this.clickListener,
                    BaseAgent.this.sessionCallbacks));
            task.addCallback(BaseAgent.this);
            return task;
        }

        @Override
        public StartupTask createLocalTask() {
            boolean permitOffline = BaseAgent.this.config.get("permitOfflineExecution", Boolean.FALSE).booleanValue();
            return new LocalStartupTask(BaseAgent.this.listenerRegistry, BaseAgent.this.configFetcher,
                    BaseAgent.this.getApp(), BaseAgent.this.sessionIdProvider,
                    DeviceInfoProvider.get(BaseAgent.this.getApp()), BaseAgent.this.componentLookup, permitOffline,
                    BaseAgent.this.sessionCallbacks);
        }

        @Override
        public StartupTask createPayloadTask(List<PayloadSource> list, boolean z) {
            Application app = BaseAgent.this.getApp();
            return new PayloadTask(BaseAgent.this.sessionIdProvider,
                    BaseAgent.this.listenerRegistry.getConfiguration(),
                    PayloadStores.create(app, PayloadSettings.from(BaseAgent.this.configStore,
                    BaseAgent.this.componentLookup)), list, z, app);
        }
    }

    public static class SnapshotTask implements StartupTask {
        public LifecycleHub lifecycleHub;
        public DeviceInfo deviceInfo;

        public SnapshotTask(DeviceInfo deviceInfo, LifecycleHub lifecycleHub) {
            this.lifecycleHub = lifecycleHub;
            this.deviceInfo = deviceInfo;
        }

        /**
         * Marks the snapshot as taken in the device info, then writes takeSnapshot false back into
         * the hub configuration; it always reports success.
         */
        @Override
        public boolean execute() {
            this.deviceInfo.setSnapshotTaken(true);
            Configuration configuration = this.lifecycleHub.getConfiguration();
            configuration.put("takeSnapshot", Boolean.FALSE);
            this.lifecycleHub.setConfiguration(configuration);
            return true;
        }
    }

    /**
     * Resolves the agent's components by their numeric lookup key.
     */
    public class Components implements ComponentLookup {

        @Override
        public <T> T lookup(int key) {
            return (T) resolve(key);
        }

        public final Object resolve(int key) {
            // Keys 1 and 2 return the same activity state; keys without a case, such as 5 or 17,
            // return null. Fields are read at call time, so they can be null before initialization
            // or after release.
            switch (key) {
                case 1:
                case 2:
                    return BaseAgent.this.activityState;
                case 3:
                    return BaseAgent.this.config;
                case 4:
                    return BaseAgent.this.eventHandler;
                case 6:
                    return BaseAgent.this.getApp();
                case 7:
                    return BaseAgent.this.maskingConfig;
                case 8:
                    return BaseAgent.this.guardScanner;
                case 9:
                    return BaseAgent.this.eventEmitter;
                case 10:
                    return BaseAgent.this.sessionIdProvider;
                case 11:
                    return BaseAgent.this.listenerRegistry.getConfiguration();
                case 12:
                    return BaseAgent.this.stateTracker;
                case 13:
                    // Keys 15, 18 and 31 build a new object on each call; key 13 fetches device
                    // info from the provider on each call.
                    return DeviceInfoProvider.get(BaseAgent.this.getApp());
                case 14:
                    return BaseAgent.this.reporter;
                case 15:
                    return new RemoteConfigListener() {
                        @Override
                        public void onConfigMap(Map<String, String> map) {
                            // A non-empty value under this key updates the activity state's config
                            // version; the whole map goes to the config store either way.
                            String configVersion = map.get("_cls_cfgver");
                            if (!TextUtils.isEmpty(configVersion)) {
                                BaseAgent.this.activityState.setConfigVersion(configVersion);
                            }
                            ((DefaultConfigStore) BaseAgent.this.configStore).applyRemoteValues(map);
                        }
                    };
                case 16:
                    return BaseAgent.this.recorder;
                case 18:
                    return new StoredConfiguration(BaseAgent.this.listenerRegistry.getConfiguration(),
                            BaseAgent.this.getApp(), BaseAgent.this.configStore);
                case 19:
                    return BaseAgent.this.navigationTracker;
                case 20:
                    return BaseAgent.this.encryptionKeyManager;
                case 21:
                    return BaseAgent.this.webViewBridge;
                case 22:
                    return BaseAgent.this.sessionController;
                case 23:
                    return BaseAgent.this.crashReporter;
                case 24:
                    return BaseAgent.this.eventRepository;
                case 25:
                    return BaseAgent.this.metricsAggregator;
                case 26:
                    return BaseAgent.this.configStore;
                case 27:
                    return BaseAgent.this.eventDispatcher;
                case 28:
                    return BaseAgent.this.screenTracker;
                case 29:
                    // Returns whatever setMode last stored, which is null if it was never called.
                    return BaseAgent.this.currentMode;
                case 30:
                    return BaseAgent.this.customConfig;
                case 31:
                    return new ComponentExtras();
                case 32:
                    return BaseAgent.this.rootView;
                default:
                    return null;
            }
        }
    }
}
