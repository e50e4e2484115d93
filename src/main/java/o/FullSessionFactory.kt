/*
 * Assembles MapStatusViewModel from seven dependencies, each fetched from os by its class and then
 * cast. Three of them, ToolbarEnabler, ToolbarEnabledHandler and CartClearer, get their own
 * bindings in RouteInitializer.
 */
package o

internal object FullSessionFactory : (parseOs, parseEventExecutionException) -> getSharedElementTargetNames {
    override fun invoke(os: parseOs, e: parseEventExecutionException): getSharedElementTargetNames {
        val source = os.get(StatusSources.Source::class, null, null) as StatusSources.Source
        val toolbarEnabler = os.get(ToolbarEnabler::class, null, null) as ToolbarEnabler
        val toolbarHandler = os.get(ToolbarEnabledHandler::class, null, null) as ToolbarEnabledHandler
        val cartClearer = os.get(CartClearer::class, null, null) as CartClearer
        val enabled = os.get(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val delegate = os.get(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val target = os.get(latLngBoundsForCameraTarget::class, null, null) as latLngBoundsForCameraTarget
        // The argument order must match the MapStatusViewModel constructor. If any lookup yields
        // the wrong type, its cast throws before construction.
        return MapStatusViewModel(source, toolbarEnabler, toolbarHandler, cartClearer, enabled, delegate, target)
    }
}
