package o

/**
 * Factory for creating a function that provides [Options] instances.
 *
 * Instead of instantiating [Options] directly, it returns a provider function.
 * The returned function, when invoked, creates a new [Options] instance from
 * the dependencies resolved at that time.
 */
internal object OptionsProviderFactory : Function2<Injector, InjectionParameters, Function0<Options>> {

    /**
     * Creates a function that provides [Options] instances.
     *
     * @param rootInjector The injector from which to resolve dependencies
     * @param scope The definition parameters; not used
     * @return A function that, when called, will return a new [Options] instance
     */
    override fun invoke(rootInjector: Injector, scope: InjectionParameters): Function0<Options> {
        // Return a function that creates Options instances when called
        return CircleOptionsProvider(rootInjector)
    }
}
