/*
 * Builds an onMyLocationChange from an onStreetViewPanoramaClick, which is looked up with
 * mapId.PackageStats() as the second argument instead of null.
 */
package o

internal object ChangeFactory : (parseOs, parseEventExecutionException) -> onMyLocationChange {
    override fun invoke(os: parseOs, e: parseEventExecutionException): onMyLocationChange {
        return onMyLocationChange(os.bindingDelegate(onStreetViewPanoramaClick::class, mapId.PackageStats(), null))
    }
}
