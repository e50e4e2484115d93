/*
 * Wraps the PrefsStorage bound under the app-storage qualifier in a LocationListenerAdapter.
 * OfferWalletInitializer binds the result as a LocationListener under that same qualifier.
 */
package o

object AppStorageListenerFactory : (ResolutionScope, ResolutionParams) -> LocationListener {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): LocationListener {
        return create(scope, params)
    }
    
    fun create(scope: ResolutionScope, params: ResolutionParams): LocationListener {
        val prefsStorage = scope.resolve<PrefsStorage>(PrefsStorage::class, qualifierOf("STARBUCKS_APP_STORAGE"), null)
        val adapter = LocationListenerAdapter(prefsStorage)
        return adapter
    }
}
