/*
 * Factory that gets a ScreenLocation from os and wraps it in a new IUiSettingsDelegate.
 */
package o

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

internal object CreateLifecycleDelegateLambda : Lambda<MapLifecycleDelegate>(2), Function2<parseOs, parseEventExecutionException, MapLifecycleDelegate> {
    override fun invoke(os: parseOs, params: parseEventExecutionException): MapLifecycleDelegate = createLifecycleDelegate(os, params)

    fun createLifecycleDelegate(os: parseOs, params: parseEventExecutionException): MapLifecycleDelegate {
        val screenLocation: ScreenLocation = os.b006300630063c0063c(ScreenLocation::class, null, null)

        // The declared return type is MapLifecycleDelegate, so callers see only that type and
        // never the concrete IUiSettingsDelegate.
        return IUiSettingsDelegate(screenLocation)
    }
}
