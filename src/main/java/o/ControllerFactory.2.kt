/*
 * Deferred builder returned by ControllerProvider that assembles a StoreCollectionResult from the
 * scope each time it is invoked. It constructs six ConfigStore-backed helpers and
 * PanoramaRenderState here and fetches the remaining six values ready-made. Nothing is cached, so
 * repeated invokes yield new helper objects.
 */
package o

import kotlin.jvm.functions.Function0

internal class  ControllerFactory(private val scope: parseOs): Function0<StoreCollectionResult>{
    override fun invoke(): StoreCollectionResult {
        return createCollection()
    }

    fun createCollection(): StoreCollectionResult {
        // Each helper makes its own bindingDelegate call for ConfigStore, a type that
        // ModuleInstaller registers with DefinitionKind.Singleton.
        val nearbyStoreFilter = NearbyStoreFilter(scope.bindingDelegate(ConfigStore::class, null, null))
        val latLngStoreLoader = LatLngStoreLoader(scope.bindingDelegate(ConfigStore::class, null, null))
        val storeListFlowProvider = StoreListFlowProvider(scope.bindingDelegate(ConfigStore::class, null, null))
        val storeIdListLoader = StoreIdListLoader(scope.bindingDelegate(ConfigStore::class, null, null))
        val refreshAction = RefreshAction(scope.bindingDelegate(ConfigStore::class, null, null))
        val storeFilterLoader = StoreFilterLoader(scope.bindingDelegate(ConfigStore::class, null, null))
        val panning: enablePanning = scope.bindingDelegate(enablePanning::class, null, null)
        val navigation: enableUserNavigation = scope.bindingDelegate(enableUserNavigation::class, null, null)
        val panoramaSettings: PanoramaSettings = scope.bindingDelegate(PanoramaSettings::class, null, null)
        // PanoramaRenderState is the only helper built from more than ConfigStore; it also takes
        // getPanoramaCamera and latLngBoundsForCameraTarget.
        val panoramaRenderState = PanoramaRenderState(scope.bindingDelegate(ConfigStore::class, null, null),scope.bindingDelegate(getPanoramaCamera::class, null, null),scope.bindingDelegate(latLngBoundsForCameraTarget::class, null, null))
        val nearbyStoreSearchController: rotateGesturesEnabled = scope.bindingDelegate(rotateGesturesEnabled::class, null, null)
        val navigationController: ILocationSourceDelegate = scope.bindingDelegate(ILocationSourceDelegate::class, null, null)
        val panoramaState: PanoramaState = scope.bindingDelegate(PanoramaState::class, null, null)
        // Arguments are positional and differ from the build order: storeFilterLoader goes tenth,
        // after panoramaRenderState, so reordering either list shifts values into the wrong
        // parameters.
        return StoreCollectionResult(nearbyStoreFilter,latLngStoreLoader,storeListFlowProvider,storeIdListLoader,refreshAction,panning,navigation,panoramaSettings,panoramaRenderState,storeFilterLoader
                ,panoramaState,nearbyStoreSearchController,navigationController)
    }
}
