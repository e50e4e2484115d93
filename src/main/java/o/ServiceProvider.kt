package o

public class ServiceProvider(
  private val scope: Scope) : Function0<MapViewModel> {
  /**
   * Each invoke resolves four dependencies and constructs a fresh MapViewModel.
   */
  override fun invoke(): MapViewModel {
    return MapViewModel(scope.get<MapController>(), scope.get<StatsTypeA>(), scope.get<LocationSourceDelegate>(),
        scope.get<RotateGestures>())
  }
}
