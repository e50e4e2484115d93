package o

/* Factory for creating an instance of [AppSettingsRepository]. */

object ZoomControlsFactory : (ResolutionScope, ResolutionParams) -> AppSettingsRepository {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): AppSettingsRepository = buildMapOptions(scope, params)

    fun buildMapOptions(scope: ResolutionScope, params: ResolutionParams): AppSettingsRepository {
        val settingsCache = scope.resolve<SettingsCache>(SettingsCache::class, null, null)
        val apiConfig = scope.resolve<RequestSender>(RequestSender::class, null, null)
        val sharedPreferences = scope.resolve<UserNavigationSettings>(UserNavigationSettings::class, null, null)
        val addressSearch = scope.resolve<CameraBounds>(CameraBounds::class, null, null)
        // Both this repository and HttpConfigFactory hard-code the same version string; changing one
        // alone leaves them reporting different versions.
        return AppSettingsRepositoryImpl("8.9.4192", settingsCache, apiConfig, sharedPreferences, addressSearch)
    }
}
