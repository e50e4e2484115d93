/*
 * Builds a setOnMapClickListener value from four instances fetched by class through
 * os.bindingDelegate and passed in lookup order. LaunchRouteRegistrar binds this factory under
 * setOnMapClickListener.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MapClickFactory : Lambda<getSharedElementTargetNames>(2), Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): getSharedElementTargetNames {
        return createMapClick(p1, p2)
    }

    fun createMapClick(
        os: parseOs,
        e: parseEventExecutionException
    ): getSharedElementTargetNames {
        // The local is named camera1 because camera is already the class name used in the lookup.
        val camera1 = os.bindingDelegate(camera::class, null, null) as camera
        val cache = os.bindingDelegate(clearTileCache::class, null, null) as clearTileCache
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val enabled = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        return setOnMapClickListener(camera1, cache, delegate, enabled)
    }

}
