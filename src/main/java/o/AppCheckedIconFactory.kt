/*
 * Builds the app-wide PrefsStorage from the scope's resource bundle and a fixed name;
 * OfferWalletInitializer binds it under the app-storage qualifier.
 */
package o

object AppCheckedIconFactory : (ResolutionScope, ResolutionParams) -> PrefsStorage {
    override fun invoke(scope: ResolutionScope, params: ResolutionParams): PrefsStorage {
        return create(scope, params)
    }

    fun create(scope: ResolutionScope, params: ResolutionParams): PrefsStorage {
        val context = scope.getResourceBundle()
        val prefsStorage = PrefsStorage(context, "APP")
        return prefsStorage
    }
}
