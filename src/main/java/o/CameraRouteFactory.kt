/*
 * Builds a StateFlowHolder from two fetched dependencies, rotateGesturesEnabled and
 * ILocationSourceDelegate. RouteInitializer binds this provider under StateFlowHolder::class.
 */
package o

internal object CameraRouteFactory : (parseOs, parseEventExecutionException) -> getSharedElementTargetNames {
    override fun invoke(os: parseOs, e: parseEventExecutionException): getSharedElementTargetNames {
        val enabled = os.get(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val delegate = os.get(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        return StateFlowHolder(enabled, delegate)
    }
}
