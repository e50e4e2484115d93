/*
 * Drives agent startup: start runs the base check and then loadConfiguration, and the server's
 * answer later arrives in onConfigurationResponse. That method hands the answer and the
 * configuration read from storage to handleResponse, and only a true result leads to
 * onConfigurationReady. onConfigurationReady dispatches the configuration and, unless the agent is
 * paused, loads KeyRegistry, installs the crash handler, and reports location and schedules ANR
 * monitoring when those features are enabled. Failures in fetching, starting or handling the
 * response are logged and passed to reportError; only a failure inside start also clears the
 * active flag through ConfigLoader.setActive(false).
 */
package o;

import android.content.Context;

import com.soltefen.mobile.tasks.TaskScheduledException;

/**
 * Loads the agent configuration and, once it has been received, installs the crash handler and
 * starts location reporting and ANR monitoring.
 */
public class AgentStartupTask extends ConfigLoader {

    public static final AgentLogger logger = LogProvider.getLogger(AgentStartupTask.class);
    /**
     * Passed to each AnrMonitorRunnable created by scheduleAnrMonitor.
     */
    public final EventHandler eventHandler;
    public final FeatureManager features;
    public final CrashHandler crashHandler;
    /**
     * Passed to LocationHelper.reportLocation when location reporting is enabled.
     */
    public final StringMatcher stringMatcher;

    public AgentStartupTask(AgentInfo agentInfo,
                            ConfigFetcher configFetcher,
                            AgentExecutor agentExecutor,
                            EventHandler eventHandler,
                            Context applicationContext,
                            AgentStorage storage,
                            SessionStorage sessionStorage,
                            NetworkMonitor connectivityManager,
                            FeatureManager features,
                            CrashHandler crashHandler,
                            StringMatcher stringMatcher,
                            ComponentLookup componentLookup,
                            String resumeKey,
                            boolean firstLaunch,
                            boolean captureActive) {
        super(agentInfo, configFetcher, applicationContext, storage, agentExecutor, connectivityManager, componentLookup, firstLaunch, resumeKey, sessionStorage, captureActive);
        this.eventHandler = eventHandler;
        this.features = features;
        this.crashHandler = crashHandler;
        this.stringMatcher = stringMatcher;
    }

    public AgentStartupTask(AgentInfo agentInfo,
                            ConfigFetcher configFetcher,
                            AgentExecutor agentExecutor,
                            EventHandler eventHandler,
                            Context applicationContext,
                            NetworkMonitor connectivityManager,
                            FeatureManager features,
                            CrashHandler crashHandler,
                            StringMatcher stringMatcher,
                            ComponentLookup componentLookup,
                            String resumeKey,
                            boolean firstlaunch,
                            boolean captureActive) {
        // Builds new AgentStorage and SessionStorage objects from the application context and
        // delegates to the full constructor.
        this(agentInfo, configFetcher, agentExecutor, eventHandler, applicationContext,
                new AgentStorage(applicationContext), new SessionStorage(applicationContext),
                connectivityManager, features, crashHandler, stringMatcher, componentLookup,
                resumeKey, firstlaunch, captureActive);
    }

    @Override
    public void onFetchFailed(Throwable throwable) {
        // The base class handles the failure first; this override then logs the message and
        // reports the throwable.
        super.onFetchFailed(throwable);
        logger.log('e', "Fetching configuration could not start error %s", throwable.getMessage());
        reportError(throwable);
    }

    public void addStartupHook(StartupHook hook) {
        // Only stores the hook in the inherited permissionLauncher; nothing is run here.
        permissionLauncher.add(hook);
    }

    @Override
    public boolean start() {
        // When the base start refuses, no configuration is loaded and start reports false.
        if (!super.start()) {
            return false;
        }
        try {
            loadConfiguration();
            // Counters are reset only after loadConfiguration returns without throwing.
            Agent$APIGuard.resetCounters();
        } catch (Exception e) {
            logger.log('e', "Agent startup failed with exception %s", e.getMessage());
            reportError(e);
            // The static active flag is cleared, so the failure affects ConfigLoader state beyond
            // this instance, and start reports false.
            ConfigLoader.setActive(false);
            return false;
        }
        return true;
    }

    /**
     * Handles the configuration response from the server and applies the configuration when it is accepted.
     */
    @Override
    public void onConfigurationResponse(boolean success, String message) {
        try {
            super.onConfigurationResponse(success, message);
            logger.log('d', "Received response %b from service app configuration value %s", success, message);
            // The response is handled together with the configuration stored under
            // "soltefen_configuration". Setup continues only when handling returns true.
            if (handleResponse(success, message, storage.read("soltefen_configuration"))) {
                onConfigurationReady();
            }
        } catch (Throwable t) {
            // Catching Throwable keeps any error from the setup steps run by onConfigurationReady,
            // such as crash handler installation and ANR scheduling, from escaping to the caller
            // of this callback.
            logger.log('e', "Exception %s after receiving on configuration call back from server", t.getMessage());
            reportError(t);
        }
    }

    public void onConfigurationReady() {
        AgentConfiguration configuration = bindingDelegate.getConfiguration();
        // The paused state is read before the configuration is dispatched. Dispatch happens either
        // way, and only the steps below are skipped when paused.
        boolean paused = isPaused(configuration);
        dispatchConfiguration(configuration);
        if (paused) {
            return;
        }
        // Keys are loaded from the same storage before the crash handler is installed.
        KeyRegistry.load(storage);
        crashHandler.installHandler();
        if (features.isFeatureEnabled(Feature.locationReporting)) {
            LocationHelper locationHelper = new LocationHelper();
            locationHelper.reportLocation(applicationContext, agentInfo, stringMatcher);
        }

        scheduleAnrMonitor(configuration);
    }

    public final void scheduleAnrMonitor(AgentConfiguration configuration) {
        boolean anrDetectionEnabled = features.isFeatureEnabled(Feature.anrDetection);
        if (anrDetectionEnabled) {
            try {
                AnrMonitorRunnable anrMonitor = new AnrMonitorRunnable(eventHandler, configuration);
                // Scheduled under the Anr task type, with the values 0 and 250 passed as the last
                // two arguments. A scheduling failure is only logged and does not undo the steps
                // already taken.
                executor.schedule(anrMonitor, AgentExecutor.TaskType.Anr, 0L, 250L);
            } catch (TaskScheduledException e) {
                logger.logException('e', "Failed scheduling AnrMonitorRunnable", e);
            }
        }
    }
}
