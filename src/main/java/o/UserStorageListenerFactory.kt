/*
 * Wraps the PrefsStorage bound under the user-storage qualifier in a LocationListenerAdapter.
 * HttpConfigFactory resolves the resulting LocationListener under that same qualifier.
 */
package o

object UserStorageListenerFactory : (ResolutionScope, ResolutionParams) -> LocationListener {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): LocationListener = create(scope, params)

    fun create(scope: ResolutionScope, params: ResolutionParams): LocationListener {
        val prefsStorage = scope.resolve<PrefsStorage>(PrefsStorage::class, qualifierOf("STARBUCKS_USER_STORAGE"), null)
        val adapter = LocationListenerAdapter(prefsStorage)
        return adapter
    }
}
