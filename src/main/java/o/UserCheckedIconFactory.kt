package o

/***
 * Factory for creating the user [PrefsStorage] instance.
 *
 * This factory creates a [PrefsStorage] instance from the Android context and a fixed storage name.
 */

object UserCheckedIconFactory : (ResolutionScope, ResolutionParams) -> PrefsStorage {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): PrefsStorage = create(scope, params)
    
    /**
     * The name selects the backing store and must stay distinct from the app store's name, or user
     * and app values share one store.
     */
    fun create(scope: ResolutionScope, params: ResolutionParams): PrefsStorage {
        val context = scope.getResourceBundle()
        val prefsStorage = PrefsStorage(context, "Starbucks")
        
        return prefsStorage
    }
}
