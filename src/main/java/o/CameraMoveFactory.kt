/*
 * Builds an onCameraMoveStarted value from five instances, each fetched by class through
 * os.bindingDelegate and passed to the constructor in lookup order.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CameraMoveFactory : Lambda<getSharedElementTargetNames>(2), Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): getSharedElementTargetNames {
        return createCameraMove(p1, p2)
    }

    fun createCameraMove(
        os: parseOs,
        e: parseEventExecutionException
    ): getSharedElementTargetNames {
        // LaunchRouteRegistrar binds the first three types looked up here to
        // LocationButtonFactory, TileEntryFactory and FeatureEntryFactory, so changing those
        // factories changes what this one receives. Every cast throws if the lookup returns null
        // or another type.
        val listener = os.bindingDelegate(GoogleMap.OnMyLocationButtonClickListener::class, null, null) as GoogleMap.OnMyLocationButtonClickListener
        val loader = os.bindingDelegate(OrderPreferencesLoader::class, null, null) as OrderPreferencesLoader
        val submitter = os.bindingDelegate(PreferencesSubmitter::class, null, null) as PreferencesSubmitter
        val enabled = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        return onCameraMoveStarted(listener, loader, submitter, enabled, delegate)
    }

}
