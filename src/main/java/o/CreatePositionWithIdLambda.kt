/*
 * Factory that gets a MapToolbar from os and returns a new PositionWithId around it, typed as Any.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CreatePositionWithIdLambda : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): Any = createPositionWithId(os, params)

    fun createPositionWithId(os: parseOs, params: parseEventExecutionException): Any {
        val toolbar: MapToolbar = os.b006300630063c0063c(MapToolbar::class, null, null)

        // The lookup is the same as in CreatePositionWithSourceLambda; only the wrapper class
        // differs.
        return PositionWithId(toolbar)
    }
}
