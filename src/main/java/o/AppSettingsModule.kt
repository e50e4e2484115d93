/*
 * Holds the Registry built from OfferWalletInitializer's binding declarations.
 */
package o

object AppSettingsModule {
    private val module: Registry = createRegistry(declaration = OfferWalletInitializer)

    @JvmStatic
    fun getModule(): Registry {
        return module
    }
}
