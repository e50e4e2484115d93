package o

/**
 * Definition that hands out a provider of [ComponentBuilder] instances.
 */
object BuilderFactory: Function2<parseOs, parseEventExecutionException, Function0<ComponentBuilder>> {

  /**
   * Provides the provider of [ComponentBuilder] instances.
   *
   * @param os the object the dependencies are resolved from
   * @param e the definition parameters
   *
   * @return the provider of [ComponentBuilder] instances
   */
  override fun invoke(os: parseOs, e: parseEventExecutionException): Function0<ComponentBuilder> {
    return createProvider(os, e)
  }
  /**
   * The definition parameters e are not used; only os is passed to the provider.
   */
  fun createProvider(os: parseOs, e: parseEventExecutionException): Function0<ComponentBuilder> {
    return ComponentBuilderProvider(os)
  }

}
