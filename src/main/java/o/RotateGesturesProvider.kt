/*
 * Builds MapRequester from rotateGesturesEnabled and ILocationSourceDelegate. RouteInitializer
 * registers it as an unnamed factory binding under MapRequester::class.
 */
package o

internal object RotateGesturesProvider : (parseOs, parseEventExecutionException) -> getSharedElementTargetNames {
    override fun invoke(os: parseOs, e: parseEventExecutionException): getSharedElementTargetNames {
        val enabled = os.get(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val delegate = os.get(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        return MapRequester(enabled, delegate)
    }
}
