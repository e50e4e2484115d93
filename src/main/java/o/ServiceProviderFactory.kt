package o

public object ServiceProviderFactory: Function2<Scope, ParametersHolder, Function0<MapViewModel>> {
  /**
   * Gives a provider holding the scope; MapViewModel is built per invocation.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Function0<MapViewModel> {
    return ServiceProvider(p1)
  }
}
