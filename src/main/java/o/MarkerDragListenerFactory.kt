/*
 * Creates a GoogleMap.OnMarkerDragListener from the isMapToolbarEnabled fetched through
 * os.bindingDelegate. MarkerDragEndFactory requests this listener type.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class MarkerDragListenerFactory : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(p1: parseOs, p2: parseEventExecutionException): Any {
        return createMarkerDragListener(p1, p2)
    }

    fun createMarkerDragListener(
        os: parseOs,
        e: parseEventExecutionException
    ): Any {
        val enabled = os.bindingDelegate(isMapToolbarEnabled::class, null, null) as isMapToolbarEnabled
        return GoogleMap.OnMarkerDragListener(enabled)
    }

}
