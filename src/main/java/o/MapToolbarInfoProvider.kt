/*
 * Provider behind RouteInitializer's ToolbarEnabler binding. MapToolbarProvider reads the same
 * isMapToolbarEnabled type to build ToolbarEnabledHandler.
 */
package o

/**
 * Creates a [ToolbarEnabler] around the resolved [isMapToolbarEnabled].
 */
internal object MapToolbarInfoProvider : (parseOs, parseEventExecutionException) -> ToolbarEnabler {
    override fun invoke(os: parseOs, e: parseEventExecutionException): ToolbarEnabler {
        val enabled = os.get(isMapToolbarEnabled::class, null, null) as isMapToolbarEnabled
        return ToolbarEnabler(enabled)
    }
}
