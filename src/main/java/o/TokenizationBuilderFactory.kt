/*
 * Builds the tokenization parameters builder as a TokenizationBuilderImpl from
 * ShippingRequirements, Spans, CameraChangeListener and WatermarkEnabled. Only WatermarkEnabled is
 * resolved with a qualifier.
 */
package o

internal class TokenizationBuilderFactory : Function2<Container, Params, `PaymentMethodTokenizationParameters$Builder`> {
    override fun invoke(scope: Container, params: Params): `PaymentMethodTokenizationParameters$Builder` {
        return create(scope, params)
    }

    fun create(scope: Container, params: Params): `PaymentMethodTokenizationParameters$Builder` {
        // ShippingRequirements is registered as a singleton, so every builder made here receives
        // the same instance that PaymentsClientFactory also resolves.
        val shippingRequirements: ShippingRequirements = scope.resolve(ShippingRequirements::class, null, null)
        val spans: Spans = scope.resolve(Spans::class, null, null)
        val cameraChangeListener: CameraChangeListener = scope.resolve(CameraChangeListener::class, null, null)
        val watermarkEnabled: WatermarkEnabled = scope.resolve(WatermarkEnabled::class, Qualifiers.watermarkEnabled(), null)

        return TokenizationBuilderImpl(shippingRequirements, spans, cameraChangeListener, watermarkEnabled)
    }
}
