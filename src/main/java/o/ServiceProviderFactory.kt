package o

public object ServiceProviderFactory: Function2<Scope, ParametersHolder, Function0<EmailPreferencesViewModel>> {
  /**
   * Gives a provider holding the scope; EmailPreferencesViewModel is built per invocation.
   */
  override fun invoke(p1: Scope, p2: ParametersHolder): Function0<EmailPreferencesViewModel> {
    return ServiceProvider(p1)
  }
}
