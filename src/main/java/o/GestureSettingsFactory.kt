package o

/**
 * Factory for creating [GestureSettings] instances.
 *
 * It resolves the [TiltGestures] from the provided injector to construct
 * a [GestureSettings] instance.
 */
internal object GestureSettingsFactory : Function2<Injector, InjectionParameters, GestureSettings> {
    /**
     * Creates an instance of [GestureSettings].
     *
     * @param rootInjector The injector that resolves the dependencies.
     * @param scope The definition parameters; not used.
     * @return An instance of [GestureSettings].
     */
    override fun invoke(rootInjector: Injector, scope: InjectionParameters): GestureSettings {
        // The cast throws when the lookup yields null or another type, so a missing TiltGestures
        // binding surfaces here at creation time.
        return GestureSettings(
            rootInjector.bindingDelegate(TiltGestures::class, null, null) as TiltGestures
        )
    }
}
