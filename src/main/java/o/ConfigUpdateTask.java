/*
 * Fetches a configuration update: start runs the base check and then asks layoutResId to fetch a
 * request built from the endpoint looked up under key 26, with this task as the callback. The
 * reply comes back to onConfigurationResponse. After the base handling, and only when
 * isValidResponse accepts the reply, that method passes bindingDelegate's state to
 * sessionCallback. Errors are only logged; a failed start also clears the ConfigLoader active
 * flag.
 */
package o;

import android.content.Context;

/**
 * Task that fetches an updated agent configuration and passes it on to the session callback.
 */
public class ConfigUpdateTask extends ConfigLoader {
    public static final AgentLogger logger = LogProvider.getLogger(ConfigUpdateTask.class);

    public final SessionCallbackProxy sessionCallback;

    public ConfigUpdateTask(AgentInfo agentInfo,
                            ConfigFetcher configFetcher,
                            Context applicationContext,
                            AgentExecutor agentExecutor,
                            NetworkMonitor connectivityManager,
                            ComponentLookup componentLookup,
                            boolean autoStart, SessionCallbackProxy sessionCallback) {
        // A new AgentStorage is built from the context, autoStart fills the flag argument, and the
        // last two base arguments are null.
        super(agentInfo, configFetcher, applicationContext,
                new AgentStorage(applicationContext), agentExecutor, connectivityManager, componentLookup, autoStart, null, null);
        this.sessionCallback = sessionCallback;
    }

    @Override
    public void onFetchFailed(Throwable throwable) {
        super.onFetchFailed(throwable);
        logger.log('s', "Fetching configuration for update could not start error %s", throwable.getMessage());
    }

    @Override
    public boolean start() {
        if (!super.start()) {
            return false;
        }
        try {
            layoutResId.fetch(this, ConfigRequestFactory.create(
                    (ConfigServer.Endpoint) bindingLazy.lookup(26),
                    bindingLazy));
        } catch (Exception e) {
            logger.log('e', "Agent startup failed with exception %s", e.getMessage());
            ConfigLoader.setActive(false);
            return false;
        }
        return true;
    }

    @Override
    public void onConfigurationResponse(boolean success, String message) {
        try {
            super.onConfigurationResponse(success, message);
            logger.log('d', "Received update configuration response %b from service app configuration value %s", success, message);
            if (isValidResponse(success, message)) {
                applyUpdate();
            }
        } catch (Exception e) {
            // Exceptions here are only logged; no error is reported and nothing is retried.
            logger.log('s', "Exception %s after receiving update on configuration call back from server", e.getMessage());
        }
    }

    public final void applyUpdate() {
        sessionCallback.onConfigurationUpdated(bindingDelegate.getState());
    }
}
