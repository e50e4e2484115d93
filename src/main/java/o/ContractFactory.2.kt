/*
 * Supplies a result contract through a locator-and-scope factory function, returning a new
 * PaymentMethodsContract on each call.
 */
package o

import androidx.activity.result.contract.ActivityResultContract

internal object ContractFactory : (ServiceLocator,
    Scope) -> ActivityResultContract<ContractInput, Boolean> {
  override fun invoke(serviceLocator: ServiceLocator,
      scope: Scope): ActivityResultContract<ContractInput, Boolean> {
    return create(serviceLocator, scope)
  }

  /**
   * Both arguments are ignored, so the result never depends on them.
   */
  fun create(_serviceLocator: ServiceLocator,
      _scope: Scope): ActivityResultContract<ContractInput, Boolean> {
    return PaymentMethodsContract()
  }
}
