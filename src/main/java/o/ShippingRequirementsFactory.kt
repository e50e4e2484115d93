/*
 * Builds ShippingRequirements as a PaymentInstrumentType from an EmailRequired, a
 * `PaymentDataRequest$Builder` and a MapToolbar. Because ModuleInitializer makes it a singleton,
 * its two Factory-kind dependencies are resolved only when that single instance is built.
 */
package o

internal class ShippingRequirementsFactory : Function2<Container, Params, ShippingRequirements> {
    override fun invoke(scope: Container, params: Params): ShippingRequirements {
        return create(scope, params)
    }

    fun create(scope: Container, params: Params): ShippingRequirements {
        val emailRequired: EmailRequired = scope.resolve(EmailRequired::class, null, null)
        val dataRequestBuilder: `PaymentDataRequest$Builder` = scope.resolve(`PaymentDataRequest$Builder`::class, null, null)
        val mapToolbar: MapToolbar = scope.resolve(MapToolbar::class, null, null)
        return PaymentInstrumentType(
            emailRequired, dataRequestBuilder, mapToolbar
        )
    }
}
