package o

/**
 * Factory for creating [ZoomSettings] instances.
 *
 * It resolves the [ZoomControls] from the provided injector to construct
 * a [ZoomSettings] instance.
 */
class ZoomControlsFactory : Function2<Injector, InjectionParameters, ZoomSettings> {
    /**
     * Creates an instance of [ZoomSettings].
     *
     * @param rootInjector The injector that resolves the dependencies.
     * @param scope The definition parameters; not used.
     * @return An instance of [ZoomSettings].
     */
    override fun invoke(rootInjector: Injector, scope: InjectionParameters): ZoomSettings {
        // Resolved on every call, so each ZoomSettings gets the ZoomControls bound at that time;
        // the cast throws on null or another type.
        return ZoomSettings(
            rootInjector.bindingDelegate(ZoomControls::class, null, null) as ZoomControls
        )
    }
}
