/*
 * Builds a fresh PaymentFlowViewModel on each invoke from seven collaborators looked up in the
 * held scope. StateFactory supplies that scope, and no lookup runs before invoke.
 */
package o

internal class StateCreator(private val scope: parseOs) : Function0<PaymentFlowViewModel> {
    override fun invoke() = create()

    fun create(): PaymentFlowViewModel {
        // Each dependency is looked up in the scope by its class.
        val pointToOrientationMapper = scope.b006300630063c0063c(PointToOrientationMapper::class, null, null) as PointToOrientationMapper
        val billingAddressSaver = scope.b006300630063c0063c(BillingAddressSaver::class, null, null) as BillingAddressSaver
        val paymentMethodUploader = scope.b006300630063c0063c(PaymentMethodUploader::class, null, null) as PaymentMethodUploader
        val orientationToPointMapper = scope.b006300630063c0063c(OrientationToPointMapper::class, null, null) as OrientationToPointMapper
        val cameraTargetSource = scope.b006300630063c0063c(CameraTargetSource::class, null, null) as CameraTargetSource
        val gestureSettings = scope.b006300630063c0063c(GestureSettings::class, null, null) as GestureSettings
        val settingsDelegate = scope.b006300630063c0063c(SettingsDelegate::class, null, null) as SettingsDelegate

        // Arguments must follow the constructor's parameter order, which takes settingsDelegate
        // ahead of gestureSettings.
        return PaymentFlowViewModel(
                pointToOrientationMapper,
                billingAddressSaver,
                paymentMethodUploader,
                orientationToPointMapper,
                cameraTargetSource,
                settingsDelegate,
                gestureSettings
        )
    }
}
