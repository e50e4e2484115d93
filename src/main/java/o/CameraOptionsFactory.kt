/*
 * Builds a GoogleMap.OnCameraChangeListener from four instances fetched by class through
 * os.bindingDelegate; LaunchRouteRegistrar binds this factory under that listener class.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CameraOptionsFactory : Lambda<getSharedElementTargetNames>(2), Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): getSharedElementTargetNames {
        return createCameraOptions(p1, p2)
    }

    fun createCameraOptions(
        os: parseOs,
        e: parseEventExecutionException
    ): getSharedElementTargetNames {
        val cache = os.bindingDelegate(clearTileCache::class, null, null) as clearTileCache
        val options = os.bindingDelegate(GoogleMapOptions::class, null, null) as GoogleMapOptions
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val enabled = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        // The constructor gets cache, options, delegate, enabled, which is not the lookup order
        // above, so reordering the lookups alone does not change the result.
        return GoogleMap.OnCameraChangeListener(cache, options, delegate, enabled)
    }

}
