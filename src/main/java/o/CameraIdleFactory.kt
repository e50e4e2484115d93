/*
 * Builds an onCameraIdle value from a rotateGesturesEnabled and an ILocationSourceDelegate, both
 * obtained from os.bindingDelegate by class. invoke only forwards to createCameraIdle, so the
 * object can be stored as a two-argument function.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CameraIdleFactory : Lambda<getSharedElementTargetNames>(2), Function2<parseOs, parseEventExecutionException, getSharedElementTargetNames> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): getSharedElementTargetNames {
        return createCameraIdle(p1, p2)
    }

    fun createCameraIdle(
        os: parseOs,
        e: parseEventExecutionException
    ): getSharedElementTargetNames {
        // Each lookup passes the class and two nulls, and the as-cast throws if the returned value
        // is null or of another type.
        val enabled = os.bindingDelegate(rotateGesturesEnabled::class, null, null) as rotateGesturesEnabled
        val delegate = os.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        return onCameraIdle(enabled, delegate)
    }

}
