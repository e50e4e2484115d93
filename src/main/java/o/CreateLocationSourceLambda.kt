/*
 * Factory that gets ZoomControls from os and returns a new ILocationSourceDelegate built on them;
 * the result is typed as Any, so callers must cast it.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CreateLocationSourceLambda : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): Any = createLocationSource(os, params)

    fun createLocationSource(os: parseOs, params: parseEventExecutionException): Any {
        val controls: ZoomControls = os.b006300630063c0063c(ZoomControls::class, null, null)

        return ILocationSourceDelegate(controls)
    }
}
