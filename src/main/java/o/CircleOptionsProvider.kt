package o

/**
 * Provider function for creating [Options] instances.
 *
 * This function is created by [OptionsProviderFactory] and, when invoked,
 * will construct a new [Options] instance using the dependencies
 * resolved from the captured injector.
 */
internal class CircleOptionsProvider(private val factory: Injector) : Function0<Options> {

    /**
     * Creates a new [Options] instance.
     *
     * @return A newly constructed [Options] with current dependency values
     */
    override fun invoke(): Options {
        // When this function is invoked, it creates a new Options instance
        // using the dependencies from the factory
        return Options(
            factory.bindingDelegate(ProjectionDelegate::class, null, null) as ProjectionDelegate,
            factory.bindingDelegate(GestureSettings::class, null, null) as GestureSettings,
            factory.bindingDelegate(LocationSource::class, null, null) as LocationSource
        )
    }
}
