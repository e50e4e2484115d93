/*
 * Builds an onMarkerDragEnd value from five instances fetched by class through os.bindingDelegate.
 * OnMarkerDragListener and CartSyncAction come from MarkerDragListenerFactory and
 * MarkerEntryFactory as bound by LaunchRouteRegistrar.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MarkerDragEndFactory : Lambda<getSharedElementTargetNames>(2), Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): getSharedElementTargetNames {
        return createMarkerDragEnd(p1, p2)
    }

    fun createMarkerDragEnd(
        os: parseOs,
        e: parseEventExecutionException
    ): getSharedElementTargetNames {
        val panoramaListener = os.bindingDelegate(setOnStreetViewPanoramaChangeListener::class, null, null) as setOnStreetViewPanoramaChangeListener
        val dragListener = os.bindingDelegate(GoogleMap.OnMarkerDragListener::class, null, null) as GoogleMap.OnMarkerDragListener
        val cartSync = os.bindingDelegate(CartSyncAction::class, null, null) as CartSyncAction
        val enabled = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        // The arguments follow lookup order, and the constructor depends on that order, not on the
        // local names.
        return onMarkerDragEnd(panoramaListener, dragListener, cartSync, enabled, delegate)
    }

}
