/*
 * Exposes one ModuleRegistry, built once with ModuleInitializer, through invoke().
 */
package o

object HistoryModule {
  private val device: ModuleRegistry = ModuleFactory(
      init = ModuleInitializer()
  )

  @JvmStatic
  operator fun invoke(): ModuleRegistry {
    return device
  }
}
