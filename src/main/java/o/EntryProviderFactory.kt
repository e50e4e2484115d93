/*
 * Returns an EntryProvider bound to the given scope and ignores the parameters, so no Entry is
 * built until the provider is invoked.
 */
package o

public object EntryProviderFactory: Function2<Scope, ParametersHolder, Function0<Entry>> {
  override fun invoke(p1: Scope, p2: ParametersHolder): Function0<Entry> {
    return EntryProvider(p1)
  }
}
