package o

/**
 * Factory for creating an instance of [StorageBundle].
 *
 * This factory combines the Android context with the user and app [PrefsStorage] instances.
 */
object CornerRadiusFactory : (ResolutionScope, ResolutionParams) -> StorageBundle {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): StorageBundle {
        return create(scope, params)
    }

    fun create(scope: ResolutionScope, params: ResolutionParams): StorageBundle {
        val context = scope.getResourceBundle()
        // Both qualified stores are singletons, so the bundle holds the same instances the
        // listeners wrap.
        val userStorage = scope.resolve<PrefsStorage>(PrefsStorage::class, qualifierOf("STARBUCKS_USER_STORAGE"), null)
        val appStorage = scope.resolve<PrefsStorage>(PrefsStorage::class, qualifierOf("STARBUCKS_APP_STORAGE"), null)
        return StorageBundle(context, userStorage, appStorage)
    }
}
