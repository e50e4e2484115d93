package o

/**
 * Factory for creating an instance of [HttpConfig].
 *
 * This factory initializes an [HttpConfig] instance with user and app storage listeners, settings cache,
 * and API configuration.
 */
object HttpConfigFactory : (ResolutionScope, ResolutionParams) -> HttpConfig {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): HttpConfig = create(scope, params)

    fun create(scope: ResolutionScope, params: ResolutionParams): HttpConfig {
        // Both listeners must be registered under these exact qualifiers before this singleton is
        // resolved.
        val userStorageListenerStorage = scope.resolve<LocationListener>(LocationListener::class, qualifierOf("STARBUCKS_USER_STORAGE"), null)
        val appStorageListener = scope.resolve<LocationListener>(LocationListener::class, qualifierOf("STARBUCKS_APP_STORAGE"), null)
        val zoomTile = scope.resolve<SettingsCache>(SettingsCache::class, null, null)
        val apiConfigProperties = scope.resolve<ApiConfig>(ApiConfig::class, null, null)

        // The version string must match the one passed in ZoomControlsFactory.
        val httpConfig = HttpConfigImpl(
            scope.getResourceBundle(),
            apiConfigProperties,
            "8.9.4192"
        )
        return httpConfig
    }
}
