/*
 * Builds a fresh CartViewModel on every invoke from services looked up in the parseOs held as
 * scope. createController creates each helper handler, flow and filter with its own lookup calls.
 * It then passes fifteen collaborators positionally to CartViewModel. invoke wraps
 * createController between two counter steps kept in the companion object, so every provider
 * instance shares them.
 */
package o

class PanoramaControllerProvider(os: parseOs) : Function0<CartViewModel> {
    private val scope: parseOs = os

    override fun invoke(): CartViewModel {
        // First call: counterD is 0, so counterC becomes 89. createController then sets counterC
        // to 27, and the step after it gives counterD (27 + 113) % 128 = 12.
        val i: Int = (counterD + 89) % 128
        counterC = i
        val i1: Int = i % 2
        val viewModel: CartViewModel = createController()
        val i2: Int = (counterC + 113) % 128
        counterD = i2
        if (i2 % 2 != 0) {
            val length: Int = (null as Array<*>?)!!.size
        }
        return viewModel
    }

    fun createController(): CartViewModel {
        // Each b006300630063c0063c call takes a KClass plus two nulls, and its result is cast with
        // as. A result of another type throws ClassCastException here, and no later lookup runs.
        // This method requests OrderRepository nine times and LocationBias four times; whether
        // these are one shared instance depends on what scope returns.
        val cartActionHandler: CartActionHandler = CartActionHandler(
            scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository,
            scope.b006300630063c0063c(LocationBias::class, null, null) as LocationBias
        )
        val selectionHandler: SelectionHandler = SelectionHandler(
            scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository,
            scope.b006300630063c0063c(LocationBias::class, null, null) as LocationBias
        )
        val favouriteProductsFlowSource: FavouriteProductsFlowSource =
            FavouriteProductsFlowSource(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository)
        val distinctProductFilter: DistinctProductFilter =
            DistinctProductFilter(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository)
        val menuProductFilter: MenuProductFilter =
            MenuProductFilter(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository)
        val productIdsSubmitter: ProductIdsSubmitter =
            ProductIdsSubmitter(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository)
        // The argument order differs from the two handlers above: LocationBias comes before
        // OrderRepository here, followed by StoreRepository2.
        val modifyHandler6: ModifyProductInCartHandler = ModifyProductInCartHandler(
            scope.b006300630063c0063c(LocationBias::class, null, null) as LocationBias,
            scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository,
            scope.b006300630063c0063c(StoreRepository2::class, null, null) as StoreRepository2
        )
        val previousOrdersFlow: PreviousOrdersFlow = PreviousOrdersFlow(
            scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository,
            scope.b006300630063c0063c(PreviousOrdersSource::class, null, null) as PreviousOrdersSource,
            scope.b006300630063c0063c(CameraTarget::class, null, null) as CameraTarget
        )
        val statsCollectTask: StatsCollectTask =
            StatsCollectTask(scope.b006300630063c0063c(OrderRepository::class, null, null) as OrderRepository)
        val orientationPoint: OrientationPoint =
            scope.b006300630063c0063c(OrientationPoint::class, null, null) as OrientationPoint
        val productLoader: ProductLoader =
            ProductLoader(scope.b006300630063c0063c(LocationBias::class, null, null) as LocationBias)
        val panoramaChangeListener: PanoramaChangeListener =
            scope.b006300630063c0063c(PanoramaChangeListener::class, null, null) as PanoramaChangeListener
        val storeFlowProvider: StoreFlowProvider =
            scope.b006300630063c0063c(StoreFlowProvider::class, null, null) as StoreFlowProvider
        val rotateGestures: RotateGestures =
            scope.b006300630063c0063c(RotateGestures::class, null, null) as RotateGestures
        val settingsSource: SettingsSource =
            scope.b006300630063c0063c(SettingsSource::class, null, null) as SettingsSource
        // The arguments are positional and do not follow build order. panoramaChangeListener goes
        // third, between selectionHandler and favouriteProductsFlowSource, so any reordering must
        // match CartViewModel's constructor.
        val viewModel: CartViewModel = CartViewModel(
            cartActionHandler,
            selectionHandler,
            panoramaChangeListener,
            favouriteProductsFlowSource,
            distinctProductFilter,
            menuProductFilter,
            productIdsSubmitter,
            modifyHandler6,
            previousOrdersFlow,
            statsCollectTask,
            orientationPoint,
            productLoader,
            storeFlowProvider,
            rotateGestures,
            settingsSource
        )
        // Reached only once every lookup and constructor above has succeeded; it reads counterD,
        // not counterC.
        val i: Int = (counterD + 27) % 128
        counterC = i
        val i1: Int = i % 2
        return viewModel
    }

    companion object {
        // Stepped on every call; their parity decides whether a branch throws.
        private var counterC: Int = 1
        private var counterD: Int = 0
    }
}
