package o

object OrientationFactory :Function2<parseOs, parseEventExecutionException, Function0<Orientation>>{

  /**
   * Provides the provider that creates the [Orientation] object.
   *
   * @param os the object the dependencies are resolved from
   * @param e the definition parameters
   *
   * @return provider for the [Orientation]
   */
  override fun invoke(os: parseOs, e: parseEventExecutionException): Function0<Orientation> =
      createProvider(os, e)

  /**
   * e is ignored; each call returns a new provider bound to os.
   */
  fun createProvider(os: parseOs, e: parseEventExecutionException): Function0<Orientation> =
      OrientationProvider(os)

}
