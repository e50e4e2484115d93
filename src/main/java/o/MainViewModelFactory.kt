/*
 * Builds a new CustomisationViewModel on each call. Eight helper objects are constructed fresh
 * around values looked up in the stored scope, and four more dependencies come straight from the
 * scope. Nothing is looked up until the function is invoked.
 */
package o

class MainViewModelFactory(private val scope: Scope) : () -> CustomisationViewModel {

    override fun invoke(): CustomisationViewModel {
        return createViewModel()
    }

    /**
     * Each untyped scope.get() takes its type from the constructor parameter it fills and is a
     * separate lookup. Whether the helpers that receive locationBias or availabilityRepository
     * share one instance depends on how the scope defines that type. Any lookup problem shows up
     * here, at invocation, not when the factory is created.
     */
    fun createViewModel(): CustomisationViewModel {
        return CustomisationViewModel(
                productFlowMapper = ProductFlowMapper(
                        selectedProductRepo = scope.get(),
                        locationBias = scope.get(),
                ),
                panoramaNavigator = PanoramaNavigator(
                        locationBias = scope.get(),
                        availabilityRepository = scope.get(),
                        config = scope.get(),
                ),
                cartProductIdUseCase = CartProductIdUseCase(
                        locationBias = scope.get(),
                ),
                productNutritionFetcher = ProductNutritionFetcher(
                        locationBias = scope.get(),
                ),
                nutritionLoader = NutritionLoader(
                        availabilityRepository = scope.get(),
                        config = scope.get(),
                ),
                panoramaGestures = PanoramaGestures(
                    availabilityRepository = scope.get(),
                    locationBias = scope.get(),
                ),
                panoramaZoom = PanoramaZoom(
                        availabilityRepository = scope.get(),
                        locationBias = scope.get(),
                ),
                availabilityChecker = AvailabilityChecker(
                    availabilityRepository = scope.get(),
                ),
                panoramaLoader = scope.get<PanoramaLoader>(),
                cameraTarget = scope.get<CameraTarget>(),
                rotateGestures = scope.get<ViewModelSupport>(),
                locationSourceDelegate = scope.get<ViewModelEnvironment>()
        )
    }

}
