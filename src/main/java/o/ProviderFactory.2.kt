package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProviderFactory : (Scope, ParametersHolder) -> () -> RewardsViewModel {
  override fun invoke(scope: Scope, parametersHolder: ParametersHolder): () -> RewardsViewModel {
    return build(scope, parametersHolder)
  }

  /**
   * Returns a provider that constructs a [RewardsViewModel] from [scope] on each call.
   */
  fun build(scope: Scope, parametersHolder: ParametersHolder): () -> RewardsViewModel {
    // The parameters are not passed on, and nothing is resolved here. Dependencies are looked up
    // only when the provider is invoked.
    return ProviderFactoryThunk(scope)
  }
}
