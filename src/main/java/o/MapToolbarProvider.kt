/*
 * Provider behind RouteInitializer's ToolbarEnabledHandler binding. FullSessionFactory fetches it
 * alongside ToolbarEnabler, and both are built from isMapToolbarEnabled.
 */
package o

/**
 * Creates a [ToolbarEnabledHandler] around the resolved [isMapToolbarEnabled].
 */
internal object MapToolbarProvider : (parseOs, parseEventExecutionException) -> ToolbarEnabledHandler {
    override fun invoke(os: parseOs, e: parseEventExecutionException): ToolbarEnabledHandler {
        val enabled = os.get(isMapToolbarEnabled::class, null, null) as isMapToolbarEnabled
        return ToolbarEnabledHandler(enabled)
    }
}
