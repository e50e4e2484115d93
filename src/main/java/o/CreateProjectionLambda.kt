/*
 * Factory that gets ZoomControls and a CameraChangeListener from os and passes both into a new
 * IProjectionDelegate, returned as Any.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class CreateProjectionLambda : Lambda<Any>(2), Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): Any = createProjectionDelegate(os, params)

    fun createProjectionDelegate(os: parseOs, params: parseEventExecutionException): Any {
        val controls: ZoomControls = os.b006300630063c0063c(ZoomControls::class, null, null)
        val navigation: CameraChangeListener = os.b006300630063c0063c(CameraChangeListener::class, null, null)

        // Arguments go in by position, controls first and navigation second, so both lookups must
        // stay matched to these slots.
        return IProjectionDelegate(controls, navigation)
    }
}
