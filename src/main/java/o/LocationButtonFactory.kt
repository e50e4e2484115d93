/*
 * Creates a GoogleMap.OnMyLocationButtonClickListener from an isMapToolbarEnabled and a
 * PaymentDataSource fetched through os.bindingDelegate. CameraMoveFactory requests this listener
 * type.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class LocationButtonFactory : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any {
        return createLocationButton(p1, p2)
    }

    fun createLocationButton(
        os: parseOs,
        e: parseEventExecutionException
    ): Any {
        val enabled = os.bindingDelegate(isMapToolbarEnabled::class, null, null) as isMapToolbarEnabled
        val dataSource = os.bindingDelegate(PaymentDataSource::class, null, null) as PaymentDataSource
        return GoogleMap.OnMyLocationButtonClickListener(enabled, dataSource)
    }

}
