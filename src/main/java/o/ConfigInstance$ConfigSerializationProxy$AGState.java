/*
 * Records the customer id and integration list from each loaded configuration and notifies the
 * event callback when integrations are present; getConfigIds returns a static collection held by
 * the configuration class.
 */
package o;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class ConfigInstance$ConfigSerializationProxy$AGState implements ConfigurationListener {

    public final GeneratedAppGlideModule.AgentMetadata options;
    public final EventCallback eventCallback;
    public final EntryStore entries;

    /**
     * Both fields stay null until onConfigurationLoaded runs and are overwritten on each later
     * load.
     */
    public String customerId;
    public Collection<Map<String, String>> integrations;

    public ConfigInstance$ConfigSerializationProxy$AGState(EventCallback eventCallback, GeneratedAppGlideModule.AgentMetadata options, EntryStore entries) {
        this.eventCallback = eventCallback;
        this.options = options;
        this.entries = entries;
    }

    @Override
    public Collection<Integer> getConfigIds() {
        return X931SignatureSpi$SHA1WithRSAEncryption.CONFIG_IDS;
    }

    @Override
    public void onConfigurationLoaded(X931SignatureSpi$SHA1WithRSAEncryption config) {
        this.customerId = (String) config.get("customerId");
        // A missing "integrations" key falls back to an empty list, which skips the callback.
        this.integrations = config.getOrDefault("integrations", Collections.<Map<String, String>>emptyList());

        // Fires on every load that yields a non-empty list, so repeated loads notify repeatedly.
        if (!this.integrations.isEmpty()) {
            this.eventCallback.onIntegrationsAvailable();
        }
    }
}
