/*
 * Builds a new PaymentViewModel from seven dependencies that it looks up in the held parseOs scope
 * on each invoke. BundleFactory creates this holder, so no lookup runs until the returned function
 * is called.
 */
package o

internal class BundleCreator(private val scope: parseOs) : Function0<PaymentViewModel> {
    override fun invoke() = create()

    fun create(): PaymentViewModel {
        // Each dependency is looked up in the scope by its class.
        val paymentRepository = scope.b006300630063c0063c(PaymentRepository::class, null, null) as PaymentRepository
        val sessionFetcher = scope.b006300630063c0063c(SessionFetcher::class, null, null) as SessionFetcher
        val challengeConfirmer = scope.b006300630063c0063c(ChallengeConfirmer::class, null, null) as ChallengeConfirmer
        val paymentMethodMapper = scope.b006300630063c0063c(PaymentMethodMapper2::class, null, null) as PaymentMethodMapper2
        val paymentMethodSaver = scope.b006300630063c0063c(PaymentMethodSaver::class, null, null) as PaymentMethodSaver
        val gestureSettings = scope.b006300630063c0063c(GestureSettings::class, null, null) as GestureSettings
        val settingsDelegate = scope.b006300630063c0063c(SettingsDelegate::class, null, null) as SettingsDelegate

        // Arguments must follow the constructor's parameter order, which takes settingsDelegate
        // before gestureSettings, unlike the lookup order above.
        return PaymentViewModel(
                paymentRepository,
                sessionFetcher,
                challengeConfirmer,
                paymentMethodMapper,
                paymentMethodSaver,
                settingsDelegate,
                gestureSettings
        )
    }
}
