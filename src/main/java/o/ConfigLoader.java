/*
 * Builds the SDK configuration from three sources: a copy kept in key-value storage, a JSON asset
 * parsed once into a static cache, and a remote fetch. load() merges the cache with the stored
 * copy and hands the result to the ConfigManager to parse. It then always calls fetchConfig(),
 * which either asks the ConfigFetcher to fetch, passing this object as callback, or replays the
 * stored copy through onFetchResponse. applyResponse chooses between the fetched text, the offline
 * fallback and the cache, stores the accepted string and reports each failure to every registered
 * ConfigCallback.
 */
package o;

import android.content.Context;
import android.text.TextUtils;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;

public abstract class ConfigLoader implements Toggleable, ConfigFetcher.Callback {

    public static final SdkLogger LOG = SdkLoggers.forClass(ConfigLoader.class);
    /**
     * Keys ignored when isDeviceExcluded matches device rules; the set holds only the performance
     * grade key.
     */
    public static final Set<String> SKIPPED_KEYS = new HashSet<>(Collections.singletonList("performanceGrade"));

    /**
     * Asset configuration shared by all instances; once it is set, later load calls skip reading
     * the asset.
     */
    public static SdkConfig cachedConfig;
    public final KeyValueStorage storage;
    public final String assetName;
    public final boolean offlineAllowed;
    public final boolean remoteFetch;
    public final ConfigManager configVersion;
    public final TaskRunner taskRunner;
    public final Collection<ConfigCallback> callbacks;
    public final ComponentLookup componentLookup;
    public final DeviceInfo deviceInfo;
    public final SdkState state;
    public final ConfigFetcher fetcher;
    /**
     * Static, so only one fetch can be claimed at a time across all instances; tryBeginFetch sets
     * it and the fetch callbacks clear it.
     */
    public static final AtomicBoolean fetching = new AtomicBoolean(false);
    public final Context context;
    public final AssetReader assetReader;

    public ConfigLoader(ConfigManager configVersion, ConfigFetcher fetcher, Context context, KeyValueStorage storage, TaskRunner taskRunner, DeviceInfo deviceInfo, ComponentLookup componentLookup, boolean offlineAllowed, String assetName, AssetReader assetReader) {
        // Uses a copy-on-write callback list, so callbacks can be added while notifyListeners or
        // notifyError iterate, and turns remote fetching on.
        this(configVersion, fetcher, context, storage, taskRunner, new CopyOnWriteArrayList<ConfigCallback>(), deviceInfo, componentLookup, offlineAllowed, assetName, assetReader, true);
    }

    public ConfigLoader(ConfigManager configVersion, ConfigFetcher fetcher, Context context, KeyValueStorage storage, TaskRunner taskRunner, DeviceInfo deviceInfo, ComponentLookup componentLookup, boolean offlineAllowed, String assetName, AssetReader assetReader, boolean remoteFetch) {
        // Same defaults, but the caller may turn remote fetching off, in which case fetchConfig
        // replays the stored configuration instead.
        this(configVersion, fetcher, context, storage, taskRunner, new CopyOnWriteArrayList<ConfigCallback>(), deviceInfo, componentLookup, offlineAllowed, assetName, assetReader, remoteFetch);
    }

    public ConfigLoader(ConfigManager configVersion, ConfigFetcher fetcher, Context context, KeyValueStorage storage, TaskRunner taskRunner, Collection<ConfigCallback> callbacks, DeviceInfo deviceInfo, ComponentLookup componentLookup, boolean offlineAllowed, String assetName, AssetReader assetReader, boolean remoteFetch) {
        this.configVersion = configVersion;
        this.fetcher = fetcher;
        this.context = context;
        this.storage = storage;
        this.taskRunner = taskRunner;
        this.callbacks = callbacks;
        this.componentLookup = componentLookup;
        this.offlineAllowed = offlineAllowed;
        this.deviceInfo = deviceInfo;
        this.assetName = assetName;
        this.assetReader = assetReader;
        this.remoteFetch = remoteFetch;
        // SdkState comes from its singleton rather than being passed in.
        state = SdkState.getInstance();
    }

    public static void setFetching(boolean b) {
        fetching.set(b);
    }

    @Override
    public void onFetchError(Throwable e) {
        fetching.set(false);
    }

    @Override
    public boolean tryBeginFetch() {
        // Atomic claim: only the caller that flips the flag from false to true gets true, and the
        // flag stays set until onFetchResponse or onFetchError clears it.
        return fetching.compareAndSet(false, true);
    }

    @Override
    public void onFetchResponse(boolean success, String response) {
        fetching.set(false);
    }

    public void load() {
        // The stored string is read first because it is both merged with the asset cache and used
        // to decide whether there is anything to parse.
        final String storeConfig = storage.get("soltefen_configuration");
        if (!TextUtils.isEmpty(storeConfig)) {
            LOG.log('d', "loaded configuration which was already stored to disk");
        }
        // The asset is consulted only when a name was given and nothing is cached yet; an empty
        // read is only logged, and bad JSON leaves cachedConfig null.
        if (!TextUtils.isEmpty(assetName) && cachedConfig == null) {
            final String assetsConf = assetReader.read(assetName);
            if (!TextUtils.isEmpty(assetsConf)) {
                LOG.log('d', "loading configuration from asset folder");
                try {
                    cachedConfig = new MapConfig(JsonMaps.toMap(assetsConf), 1);
                } catch (JSONException je) {
                    LOG.log('w', "Failed building configuration from %s", assetName);
                }
            } else {
                LOG.log('s', "can't load config from assets folders %s", assetName);
            }
        }
        // Merging runs when either source has content. If the merged string fails to parse, the
        // stored copy is cleared so the next load won't merge it again; a JSONException instead
        // keeps it and only logs.
        if (cachedConfig != null || !TextUtils.isEmpty(storeConfig)) {
            try {
                final String mergedConfig = configVersion.merge(cachedConfig, storeConfig, isSensitiveDataHardening());
                if (configVersion.parseConfig(mergedConfig, 1)) {
                    SessionSettings monitor = ((SessionSettings) componentLookup.getComponent(3));
                    // Snapshot recording in session settings (lookup slot 3) follows the parsed
                    // takeSnapshot value, true when absent.
                    monitor.putBoolean("domRecordingEnabled", configVersion.getConfiguration().getBoolean("takeSnapshot", true));
                } else {
                    clearStoredConfig();
                }
            } catch (JSONException je) {
                LOG.log('w', "Failed building configuration from %s, using default configuration", storeConfig);
            }
        }
        // The fetch runs whether or not anything local was loaded; a RejectedExecutionException
        // from the fetcher is only logged as a fetch already underway.
        try {
            fetchConfig();
        } catch (RejectedExecutionException ree) {
            LOG.log('w',"Fetching configuration is already underway.");
        }
    }

    public final void fetchConfig() {
        if (remoteFetch) {
            LOG.log('d', "Attempting to fetch new configuration from server");
            fetcher.fetch(this, FetchRequests.create((FetchContext.Provider) componentLookup.getComponent(26), componentLookup));
        } else {
            String configStr = storage.get("soltefen_configuration");
            LOG.log('d', "Using current existing configuration");
            onFetchResponse(true, configStr);
        }
    }

    public boolean isMonitored(final SdkConfig monitorConfig) {
        // Returns true when monitorSession is false, and also when it is true but the device is
        // excluded, in which case both monitoring flags are written back as false. Only a
        // monitored session on a matching device gives false, e.g. monitorSession true with no
        // device section.
        Boolean monitoringConfig = monitorConfig.getBoolean("monitorSession", false);
        if (!monitoringConfig) {
            return true;
        } else {
            if (isDeviceExcluded(monitorConfig)) {
                monitorConfig.putBoolean("isDeviceMonitored", false);
                monitorConfig.putBoolean("monitorSession", false);
                return true;
            }
            return false;
        }
    }

    public void clearStoredConfig() {
        // Writes null under the same key that load, fetchConfig and storeConfig use.
        storage.put("soltefen_configuration", null);
    }

    public void storeConfig(final String configData) throws JSONException {
        // A JSONException from parsing propagates and nothing is stored. key, challengeKey and
        // encryptedKey always go into the list given to flatten, and encryptionPublicKey joins
        // them unless resolvePublicKeyPersistency is true; the nullKeys map pairs
        // encryptionPublicKey with sdkId.
        final Map<String, Object> configMap = JsonMaps.toMap(configData);
        final boolean resolvePublicKeyPersistency = configMap.containsKey("resolvePublicKeyPersistency") ? (Boolean) configMap.get("resolvePublicKeyPersistency") : false;
        final ArrayList<String> keysToFlatten = new ArrayList<String>();
        keysToFlatten.add("key");
        keysToFlatten.add("challengeKey");
        keysToFlatten.add("encryptedKey");
        if(!resolvePublicKeyPersistency) {
            keysToFlatten.add("encryptionPublicKey");
        }
        final HashMap<String, String> nullKeys = new HashMap<>();
        nullKeys.put("encryptionPublicKey", "sdkId");
        final String flattenConfig = JsonMaps.flatten(configMap, nullKeys, keysToFlatten);
        storage.put("soltefen_configuration", flattenConfig);
    }

    public void notifyListeners(SdkConfig application) {
        Iterator<ConfigCallback> callbacks_iter = callbacks.iterator();
        while (callbacks_iter.hasNext()) {
            ConfigListener listener = (ConfigCallback) callbacks_iter.next();
            // Only listeners whose getConfigIds contain this config's id are called; the rest are
            // skipped.
            if (listener.getConfigIds().contains(application.getId())) {
                listener.onConfigurationChanged(application);
            }
        }
    }

    public final boolean isSensitiveDataHardening() {
        // Reads the hardening flag from session settings (lookup slot 3), false when unset; load
        // and applyResponse pass it to merge.
        SessionSettings monitor =  (SessionSettings) componentLookup.getComponent(3);
        boolean sensitiveDataHardeningConfiguration = monitor.getBoolean("sensitiveDataHardeningConfiguration", false);
        return sensitiveDataHardeningConfiguration;
    }

    public void notifyError(final Throwable e) {
        // Every registered callback receives the same throwable, in iteration order.
        for (ConfigCallback c : callbacks) {
            c.onError(e);
        }
    }

    public boolean applyResponse(boolean success, String response,String clientConfig) throws JSONException {
        // A failed fetch goes on only when offline use is allowed and the response equals "Network
        // is unreachable" ignoring case; the response is then dropped and clientConfig used. Any
        // other failure reports a ConnectException carrying the response text and returns false.
        final boolean recoverable = !success && "Network is unreachable".equalsIgnoreCase(response);
        if (!success) {
            if (offlineAllowed && recoverable) {
                LOG.log('i', "Fetch config failed but offline execution is permitted and the error is recoverable");
                response = null;
            } else {
                LOG.log('e', "Application configuration does not exist on server and there is no local configuration on the device storage. aborting...");
                final Exception e = new ConnectException(response);
                notifyError(e);
                return false;
            }
        }
        // A non-empty response always wins, so clientConfig is only a fallback.
        if (!TextUtils.isEmpty(response)) {
            clientConfig = response;
        }
        // Without a usable asset cache, the client config is parsed alone and stored as is.
        if (!TextUtils.isEmpty(clientConfig) && (cachedConfig == null || cachedConfig.isEmpty())) {
            Exception e;
            if (configVersion.parseConfig(clientConfig, 0)) {
                storeConfig(clientConfig);
                return true;
            } else {
                e = new IllegalArgumentException("Bad application configuration");
            }
            notifyError(e);
            return false;
        }
        if (cachedConfig != null && !cachedConfig.isEmpty()) {
            // With a cache, the merged string is parsed, but the unmerged client config is what
            // gets stored, so load merges it with the cache again next time.
            final String config = configVersion.merge(cachedConfig, clientConfig, isSensitiveDataHardening());
            if (configVersion.parseConfig(config, 0)) {
                storeConfig(clientConfig);
                return true;
            }
            notifyError(new IllegalArgumentException("Bad application configuration"));
            return false;
        }
        // Reached when the client config is empty and there is no usable cache.
        notifyError(new IllegalArgumentException("No application configuration"));
        return false;
    }

    public boolean isDeviceExcluded(SdkConfig monitorConfig) {
        // An empty device section never excludes. Otherwise the device is excluded when the
        // DeviceMatcher built from the section's values fails to match deviceInfo, with
        // SKIPPED_KEYS ignored.
        SdkConfig deviceConfig = monitorConfig.getSection("device");
        if (!deviceConfig.isEmpty()) {
            return !new DeviceMatcher().load(deviceConfig.getValues())
                    .matches(deviceInfo, SKIPPED_KEYS);
        }
        return false;
    }

    public boolean applyConfig(boolean success, String config) throws JSONException {
        // No fallback config is given, so a successful empty response ends in "No application
        // configuration" unless the asset cache holds data.
        return applyResponse(success,config,null);
    }
}
