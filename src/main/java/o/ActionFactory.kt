/*
 * Factory function that ModuleInstaller gives the StoreRepository definition; each invoke wraps an
 * onStreetViewPanoramaClick fetched from the scope under the mapId.PackageStats() qualifier in a
 * new StoreRemoteSource.
 */
package o

import kotlin.jvm.functions.Function2

object  ActionFactory: Function2<parseOs, parseEventExecutionException, StoreRepository>{
    override fun invoke(scope: parseOs, parameters: parseEventExecutionException): StoreRepository {
        return createStoreRepository(scope, parameters)
    }

    fun createStoreRepository(scope: parseOs, parameters: parseEventExecutionException): StoreRepository {
        return StoreRemoteSource(scope.bindingDelegate(onStreetViewPanoramaClick::class, mapId.PackageStats(), null))
    }
}
