/*
 * Builds a ReadyToPay from the container it holds. Nothing is resolved until invoke or create
 * runs, and each call resolves all seven dependencies again instead of keeping an earlier
 * ReadyToPay.
 */
package o

internal class ReadyToPayFactory(
    private val container: Container
) : () -> ReadyToPay {
    public override fun invoke(): ReadyToPay {
        return create()
    }

    public fun create(): ReadyToPay {
        // PaymentsClient and the tokenization builder come from Factory definitions in
        // ModuleInitializer, not singletons. ShippingRequirements beneath both of them is
        // registered as a singleton.
        val paymentsClient: PaymentsClient = container.resolve(PaymentsClient::class, null, null)
        val tokenizationBuilder: `PaymentMethodTokenizationParameters$Builder` =
            container.resolve(`PaymentMethodTokenizationParameters$Builder`::class, null, null)
        val cameraTargetSettings: CameraTargetSettings = container.resolve(CameraTargetSettings::class, null, null)
        val zoomControls: ZoomControls = container.resolve(ZoomControls::class, null, null)
        val mapsInitializer: MapsInitializer = container.resolve(MapsInitializer::class, null, null)
        val iLocationSourceDelegate: ILocationSourceDelegate = container.resolve(ILocationSourceDelegate::class, null, null)
        val rotateGestures: RotateGestures = container.resolve(RotateGestures::class, null, null)

        return ReadyToPay(
            paymentsClient, tokenizationBuilder, cameraTargetSettings, zoomControls, mapsInitializer,
            iLocationSourceDelegate, rotateGestures
        )
    }
}
