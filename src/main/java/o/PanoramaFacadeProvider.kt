/*
 * Builds a new NearbyStoresViewModel on every invoke from services that the held parseOs returns.
 * createFacade wraps three StoreRepository2 lookups and one LocationBias lookup in helper objects.
 * It takes four more services directly and passes eight collaborators to the view model. invoke
 * brackets that work with counter steps.
 */
package o

class PanoramaFacadeProvider(os: parseOs) : Function0<NearbyStoresViewModel> {
    private val scope: parseOs = os

    override fun invoke(): NearbyStoresViewModel {
        // counterE is only read and never assigned in this class. So on every call counterA is set
        // to 57 here, 15 in createFacade and 115 after it, whatever came before.
        val i: Int = (counterE + 57) % 128
        counterA = i
        val i1: Int = i % 2
        val nearbyStoresViewModel: NearbyStoresViewModel = createFacade()
        val i2: Int = (counterE + 115) % 128
        counterA = i2
        if (i2 % 2 == 0) {
            (null as Any?)!!.hashCode()
        }
        return nearbyStoresViewModel
    }

    fun createFacade(): NearbyStoresViewModel {
        val cartCountFlow: CartCountFlow =
            CartCountFlow(scope.b006300630063c0063c(LocationBias::class, null, null) as LocationBias)
        // Any lookup whose result is not the named type throws ClassCastException at its cast,
        // before the view model exists.
        val storeStateSync: StoreStateSync = StoreStateSync(
            scope.b006300630063c0063c(StoreRepository2::class, null, null) as StoreRepository2,
            scope.b006300630063c0063c(PanoramaCamera::class, null, null) as PanoramaCamera,
            scope.b006300630063c0063c(CameraTarget::class, null, null) as CameraTarget
        )
        val travelTypeSaver: TravelTypeSaver =
            TravelTypeSaver(scope.b006300630063c0063c(StoreRepository2::class, null, null) as StoreRepository2)
        val nearbyStoreFlows: NearbyStoreFlows =
            NearbyStoreFlows(scope.b006300630063c0063c(StoreRepository2::class, null, null) as StoreRepository2)
        val nearbyStoreSaver: NearbyStoreSaver =
            scope.b006300630063c0063c(NearbyStoreSaver::class, null, null) as NearbyStoreSaver
        val storeFlowProvider: StoreFlowProvider =
            scope.b006300630063c0063c(StoreFlowProvider::class, null, null) as StoreFlowProvider
        val settingsSource: SettingsSource =
            scope.b006300630063c0063c(SettingsSource::class, null, null) as SettingsSource
        val rotateGestures: RotateGestures =
            scope.b006300630063c0063c(RotateGestures::class, null, null) as RotateGestures
        // The positional order is not the build order: nearbyStoreFlows goes second and
        // storeStateSync third, so keep this list in step with NearbyStoresViewModel's
        // constructor.
        val nearbyStoresViewModel0: NearbyStoresViewModel = NearbyStoresViewModel(
            cartCountFlow,
            nearbyStoreFlows,
            storeStateSync,
            travelTypeSaver,
            nearbyStoreSaver,
            storeFlowProvider,
            settingsSource,
            rotateGestures
        )
        val i: Int = (counterE + 15) % 128
        counterA = i
        if (i % 2 == 0) {
            val i1: Int = 13 / 0
        }
        return nearbyStoresViewModel0
    }

    companion object {
        // Stepped on every call; their parity decides whether a branch throws.
        private var counterA: Int = 1
        private var counterE: Int = 0
    }
}
