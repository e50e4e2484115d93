package o

internal class SourceCreator(private val scope: parseOs) : Function0<HostedPaymentViewModel> {
    override fun invoke() = create()

    fun create(): HostedPaymentViewModel {
        // Each dependency is looked up in the scope by its class; the String one also by a qualifier.
        val paymentRepository = scope.b006300630063c0063c(PaymentRepository::class, null, null) as PaymentRepository
        val gestureSettings = scope.b006300630063c0063c(GestureSettings::class, null, null) as GestureSettings
        val settingsDelegate = scope.b006300630063c0063c(SettingsDelegate::class, null, null) as SettingsDelegate
        // A qualifier of another type throws ClassCastException before any String lookup.
        val qualifier = DependencyQualifiers.stringQualifier() as parseEventDevice
        val stringValue = scope.b006300630063c0063c(String::class, qualifier, null) as String

        // Arguments are positional: stringValue is second, and settingsDelegate precedes
        // gestureSettings.
        return HostedPaymentViewModel(paymentRepository, stringValue, settingsDelegate, gestureSettings)
    }
}
