/*
 * Factory that gets a MapToolbar from os and returns a new PositionWithSource around it, typed as
 * Any.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CreatePositionWithSourceLambda : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): Any = createPositionWithSource(os, params)

    fun createPositionWithSource(os: parseOs, params: parseEventExecutionException): Any {
        val toolbar: MapToolbar = os.b006300630063c0063c(MapToolbar::class, null, null)

        // A fresh PositionWithSource is built on each invoke, so every caller gets a distinct
        // object.
        return PositionWithSource(toolbar)
    }
}
