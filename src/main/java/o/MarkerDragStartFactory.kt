/*
 * Builds an onMarkerDragStart value from nine arguments, as a shared object factory. One argument
 * is derived from os itself, and the rest come from os.bindingDelegate lookups.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

object MarkerDragStartFactory : Lambda<onMarkerDragStart>(2), Function2<parseOs, parseEventExecutionException, onMarkerDragStart> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): onMarkerDragStart {
        return createMarkerDragStart(p1, p2)
    }

    fun createMarkerDragStart(
        os: parseOs,
        e: parseEventExecutionException
    ): onMarkerDragStart {
        // Unlike the other values, this one is not a bindingDelegate lookup: os is handed whole to
        // the Builder's asInterface.
        val application = CrashlyticsReport.Session.Event.Application.Execution.Thread.Builder.asInterface(os)
        val enabled = os.bindingDelegate(ambientEnabled::class, null, null) as ambientEnabled
        val callback = os.bindingDelegate(GoogleMap.SnapshotReadyCallback::class, null, null) as GoogleMap.SnapshotReadyCallback
        val resource = os.bindingDelegate(setCheckedIconTintResource::class, null, null) as setCheckedIconTintResource
        val cache = os.bindingDelegate(clearTileCache::class, null, null) as clearTileCache
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val enabled1 = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val target = os.bindingDelegate(latLngBoundsForCameraTarget::class, null, null) as latLngBoundsForCameraTarget
        // As in MapLoadedFactory, only the setWatermarkEnabled lookup passes a non-null second
        // argument, taken from mapId.getQueueItem().
        val device = mapId.getQueueItem() as parseEventDevice
        val enabled2 = os.bindingDelegate(setWatermarkEnabled::class, device, null) as setWatermarkEnabled
        // The argument order differs from lookup order. target comes before enabled2, and enabled1
        // (rotateGesturesEnabled) is last, so swapping same-typed-looking locals here changes the
        // result.
        return onMarkerDragStart(application, enabled, callback, resource, cache, delegate, target, enabled2, enabled1)
    }

}
