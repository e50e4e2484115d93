package o

/**
 * Holds the [ModuleDefinition] that registers the [StartupViewModel] factory.
 *
 * @see DeviceRegistrar
 */
object ConfigHolder {
    /**
     * Created once, on first access to ConfigHolder, then shared by every caller.
     */
    @JvmStatic
    val module: ModuleDefinition = ModuleFactory.createModule(false, DeviceRegistrar)
}
