package o

import org.koin.core.scope.Scope

public class ServiceProvider(
  private val scope: Scope) : Function0<MapViewModel> {
  /**
   * Each invoke resolves four dependencies and constructs a fresh MapViewModel.
   */
  override fun invoke(): MapViewModel {
    return MapViewModel(scope.get<MapController>(), scope.get<StatsTypeA>(), scope.get(),
        scope.get())
  }
}
