/*
 * Builds a GoogleMap.OnMapLoadedCallback from six instances fetched through os.bindingDelegate.
 * Being an object, one factory instance serves every resolution. Five lookups pass only a class,
 * and the casts throw on a null or wrongly typed result.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object MapLoadedFactory : Lambda<GoogleMap.OnMapLoadedCallback>(2), Function2<parseOs, parseEventExecutionException, GoogleMap.OnMapLoadedCallback> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): GoogleMap.OnMapLoadedCallback {
        return createMapLoaded(p1, p2)
    }

    fun createMapLoaded(
        os: parseOs,
        e: parseEventExecutionException
    ): GoogleMap.OnMapLoadedCallback {
        val callback = os.bindingDelegate(GoogleMap.SnapshotReadyCallback::class, null, null) as GoogleMap.SnapshotReadyCallback
        val resource = os.bindingDelegate(setCheckedIconTintResource::class, null, null) as setCheckedIconTintResource
        val cache = os.bindingDelegate(clearTileCache::class, null, null) as clearTileCache
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val enabled = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        // The setWatermarkEnabled lookup is the only one here whose second argument is not null.
        // That value comes from mapId.getQueueItem() and must be a parseEventDevice, or the cast
        // throws.
        val device = mapId.getQueueItem() as parseEventDevice
        val enabled1 = os.bindingDelegate(setWatermarkEnabled::class, device, null) as setWatermarkEnabled
        return GoogleMap.OnMapLoadedCallback(callback, resource, cache, delegate, enabled, enabled1)
    }

}
