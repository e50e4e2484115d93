package o

internal object PurchaseResultMapper : (ServiceLocator, Scope) -> PaymentViewModel2 {
  override fun invoke(serviceLocator: ServiceLocator, scope: Scope): PaymentViewModel2 {
    val os = serviceLocator
    // Invokes the Function0 under the secondary device qualifier; a non-PaymentViewModel2 result
    // throws ClassCastException.
    return (os.get(Function0::class, DeviceProvider.secondaryDevice(), null) as () -> Any?)() as PaymentViewModel2
  }
}
