package o

/**
 * Holds the dependency module whose definitions are declared by [ModuleRegistrar].
 */
public object ModuleProvider {
    /**
     * Built once on first access of this object, from ModuleRegistrar's definitions.
     */
    @JvmStatic
    public val module: DiModule = ModuleDsl.module(false, ModuleRegistrar, 1, null)
}
