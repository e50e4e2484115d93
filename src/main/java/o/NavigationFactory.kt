package o

/**
 * Factory for creating [UserNavigation] instances.
 *
 * It resolves the [NavigationDelegate] from the provided injector to construct
 * the [UserNavigation] instance.
 */
class NavigationFactory : Function2<Injector, InjectionParameters, UserNavigation> {
    /**
     * Creates an instance of [UserNavigation].
     *
     * @param rootInjector The injector that resolves the dependencies.
     * @param scope The definition parameters; not used.
     * @return An instance of [UserNavigation].
     */
    override fun invoke(rootInjector: Injector, scope: InjectionParameters): UserNavigation {
        // The cast throws if the lookup returns null or another type, so a missing delegate
        // binding fails here at creation rather than later.
        val delegate = rootInjector.bindingDelegate(NavigationDelegate::class, null, null) as NavigationDelegate
        return UserNavigation(
            delegate
        )
    }
}
