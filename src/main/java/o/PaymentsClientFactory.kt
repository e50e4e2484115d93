/*
 * Builds a PaymentsClient from the ShippingRequirements singleton and a Colors, both resolved
 * without qualifiers. params is ignored.
 */
package o

class PaymentsClientFactory : Function2<Container, Params, PaymentsClient> {
    override fun invoke(scope: Container, params: Params): PaymentsClient {
        return create(scope, params)
    }

    fun create(scope: Container, params: Params): PaymentsClient {
        return PaymentsClient(
            scope.resolve(ShippingRequirements::class, null, null),
            scope.resolve(Colors::class, null, null)
        )
    }
}
