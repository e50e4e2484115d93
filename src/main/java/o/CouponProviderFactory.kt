package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object CouponProviderFactory : (Scope, ParametersHolder) -> () -> CompassFlowController {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): () -> CompassFlowController = build(scope, parametersHolder)

  /**
   * Returns a provider that constructs a [CompassFlowController] from [scope] on each call.
   */
  fun build(scope: Scope, parametersHolder: ParametersHolder): () -> CompassFlowController {
    // The parameters are dropped. Dependencies are resolved from scope at each invoke, so every
    // call builds anew.
    return CouponProviderThunk(scope)
  }
}
