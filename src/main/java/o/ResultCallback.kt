/*
 * Resolves a PaymentViewModel from a Function0 registered under the primary device qualifier.
 */
package o

internal object ResultCallback : (ServiceLocator, Scope) -> PaymentViewModel {
  override fun invoke(serviceLocator: ServiceLocator, scope: Scope): PaymentViewModel {
    val os = serviceLocator
    // A non-PaymentViewModel result throws ClassCastException.
    return (os.get(Function0::class, DeviceProvider.primaryDevice(), null) as () -> Any?)() as PaymentViewModel
  }
}
