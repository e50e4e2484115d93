/*
 * Builds an AirshipUrlConfig by merging a stored RemoteUrlConfig with values from
 * AirshipConfigOptions, caches it under a lock, and tells registered listeners when a rebuild
 * differs from the cached config. start sets the disable-fallback flag and rebuilds at once,
 * onRemoteConfigUpdated rebuilds from a new remote config and then persists it, and getConfig
 * builds lazily on first read. With the flag off, each URL falls back to an options value when the
 * remote one is empty; with it on, the device, wallet and analytics URLs come from the remote
 * config alone.
 */
package app;

import com.urbanairship.AirshipConfigOptions;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Provider for UrbanAirship URLs.
 */
public class AirshipUrlProvider implements ConfigProvider, RemoteConfigListener {

    private final AirshipConfigOptions options;

    /**
     * Copy-on-write, so listeners can be added while applyConfig iterates over a snapshot.
     */
    private final List<AirshipUrlConfig.Listener> listeners = new CopyOnWriteArrayList<>();
    private final PreferenceStore preferences;
    /**
     * Null until the first build; read and written only inside the lock.
     */
    private AirshipUrlConfig config;
    private final Object lock = new Object();

    /**
     * Creates the provider.
     *
     * @param options Airship config options.
     * @param preferences Store holding the remote config and the fallback flag.
     */
    public AirshipUrlProvider(AirshipConfigOptions options, PreferenceStore preferences) {
        this.options = options;
        this.preferences = preferences;
    }

    /**
     * Disables the URL fallback and rebuilds the config from the stored remote config.
     */
    public void start() {
        preferences.put("com.urbanairship.config.DISABLE_URL_FALLBACK_KEY", true);
        fetchRemoteConfig();
    }

    private void fetchRemoteConfig() {
        RemoteUrlConfig config = RemoteUrlConfig.fromValue(preferences.getValue("com.urbanairship.config.REMOTE_CONFIG_KEY"));
        applyConfig(config);
    }

    private void applyConfig(RemoteUrlConfig remoteConfig) {
        AirshipUrlConfig.Builder builder = AirshipUrlConfig.newBuilder()
                .setRemoteDataUrl(firstNonEmpty(remoteConfig.getRemoteDataUrl(), options.toString, options.IconCompatParcelizer));
        // When the key was never stored, the default comes from the options.
        boolean disableFallback = preferences.getBoolean("com.urbanairship.config.DISABLE_URL_FALLBACK_KEY", options.MediaBrowserCompat$MediaItem);
        if (disableFallback) {
            // Remote values are copied as they are, so an empty remote URL stays empty instead of
            // falling back.
            builder.setDeviceUrl(remoteConfig.getDeviceUrl()).setWalletUrl(remoteConfig.getWalletUrl())
                    .setAnalyticsUrl(remoteConfig.getAnalyticsUrl());
        } else {
            builder.setDeviceUrl(firstNonEmpty(remoteConfig.getDeviceUrl(), options.MediaDescriptionCompat))
                    .setWalletUrl(firstNonEmpty(remoteConfig.getWalletUrl(), options.asInterface))
                    .setAnalyticsUrl(firstNonEmpty(remoteConfig.getAnalyticsUrl(), options.bcc0063cc0063));
        }



        AirshipUrlConfig newConfig = builder.build();
        boolean shouldNotify;
        synchronized (lock) {
            // By the equals contract a comparison with a null cache is false, so the first build
            // notifies listeners.
            shouldNotify = !newConfig.equals(this.config);
            this.config = newConfig;
        }

        // Runs after the lock block, but when reached through getConfig the caller still holds the
        // lock.
        if (shouldNotify) {
            for (AirshipUrlConfig.Listener listener : listeners) {
                listener.onUrlConfigUpdated();
            }
        }
    }

    @Override
    public AirshipUrlConfig getConfig() {
        synchronized (lock) {
            // The nested synchronized block in applyConfig succeeds because Java monitors are
            // reentrant.
            if (config == null) {
                fetchRemoteConfig();
            }

            return config;
        }
    }

    @Override
    public void onRemoteConfigUpdated(RemoteUrlConfig remoteConfig) {
        // Listeners are notified before the new remote config is written to preferences.
        applyConfig(remoteConfig);
        preferences.put("com.urbanairship.config.REMOTE_CONFIG_KEY", remoteConfig);
    }

    /**
     * Adds a remote provider listener.
     *
     * @param providerListener A URL listener.
     */
    public void addListener(AirshipUrlConfig.Listener providerListener) {
        listeners.add(providerListener);
    }

    /**
     * Returns the first value that StringChecks.isEmpty rejects, or null when all values are empty
     * or none are given.
     */
    private static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (!StringChecks.isEmpty(value)) {
                return value;
            }
        }

        return null;
    }
}
