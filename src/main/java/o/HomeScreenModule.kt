/*
 * Exposes a module that ModuleDsl builds from the registrations in SessionRegistrar.
 */
package o

public object HomeScreenModule {

    @JvmStatic
    public val sessionDevice: DiModule =
        ModuleDsl.createModule(
            false,
            SessionRegistrar,
            1,
            null
        )
}
