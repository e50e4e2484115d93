/*
 * Deferred builder returned by GestureProvider. Each invoke builds a new ViewModelResult from five
 * scope bindings, the first being setOnStreetViewPanoramaCameraChangeListener, which
 * ModuleInstaller links to the NearbyStoreFetcher registration.
 */
package o

import kotlin.jvm.functions.Function0

internal class  GestureFactory(private val scope: parseOs): Function0<ViewModelResult>{
    override fun invoke(): ViewModelResult {
        return createResult()
    }

    fun createResult(): ViewModelResult {
        return ViewModelResult(scope.bindingDelegate(setOnStreetViewPanoramaCameraChangeListener::class, null, null)
            ,scope.bindingDelegate(enablePanning::class, null, null),scope.bindingDelegate(PanoramaSettings::class, null, null),scope.bindingDelegate(rotateGesturesEnabled::class, null, null)
            ,scope.bindingDelegate(ILocationSourceDelegate::class, null, null))
    }
}
