/*
 * Factory that gets the MapLifecycleDelegate from os and wraps it in a Panning, returned as Any.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CreatePanningLambda : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): Any = createPanning(os, params)

    fun createPanning(os: parseOs, params: parseEventExecutionException): Any {
        val mapLifecycleDelegate: MapLifecycleDelegate = os.b006300630063c0063c(MapLifecycleDelegate::class, null, null)

        // A new Panning is created on every invoke, even when os hands back the same delegate.
        return Panning(mapLifecycleDelegate)
    }
}
