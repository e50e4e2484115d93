/*
 * Resolves a PaymentFlowViewModel from a Function0 registered under the tertiary device qualifier.
 */
package o

internal object ReceiptResultMapper : (ServiceLocator,
    Scope) -> PaymentFlowViewModel {
  override fun invoke(serviceLocator: ServiceLocator, scope: Scope): PaymentFlowViewModel {
    val os = serviceLocator
    // Any other result type throws ClassCastException.
    return (os.get(Function0::class, DeviceProvider.tertiaryDevice(),
        null) as () -> Any?)() as PaymentFlowViewModel
  }
}
