package o

internal object PurchaseResultMapper : (ServiceLocator, Scope) -> HostedPaymentViewModel {
  override fun invoke(serviceLocator: ServiceLocator, scope: Scope): HostedPaymentViewModel {
    val os = serviceLocator
    // Invokes the Function0 under the secondary device qualifier; a non-HostedPaymentViewModel result
    // throws ClassCastException.
    return (os.get(Function0::class, DeviceProvider.secondaryDevice(), null) as () -> Any?)() as HostedPaymentViewModel
  }
}
