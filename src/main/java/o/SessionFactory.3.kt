/*
 * Builds a StartupViewModel for the dependency container: create resolves twelve values from the
 * Scope, eleven by type through bindingDelegate with no qualifier and the application through
 * ApplicationResolver, then hands them with three nulls to the constructor. DeviceRegistrar
 * registers this object as the factory for that binding, and invoke lets the container call it as
 * a Function2.
 */
package o

/**
 * Builds a [StartupViewModel] from the dependencies resolved in a [Scope].
 *
 * @see DeviceRegistrar
 */
object SessionFactory : Function2<Scope, ParamsHolder, StartupViewModel> {
    override fun invoke(p1: Scope, p2: ParamsHolder): StartupViewModel {
        return create(p1, p2)
    }

    fun create(scope: Scope, params: ParamsHolder): StartupViewModel {
        // Dependencies are resolved in this order before the view model is built
        val orderRepository = scope.bindingDelegate(OrderRepository::class, null, null) as OrderRepository
        // Each `as` cast throws if the resolved value is null or of another type, so a null or
        // mistyped result stops construction.
        val panoramaListener = scope.bindingDelegate(PanoramaListener::class, null, null) as PanoramaListener
        val toolbarEnableTask = scope.bindingDelegate(ToolbarEnableTask::class, null, null) as ToolbarEnableTask
        val cartSyncAction = scope.bindingDelegate(CartSyncAction::class, null, null) as CartSyncAction
        val application = ApplicationResolver.application(scope)
        val rotationSetting = scope.bindingDelegate(RotationSetting::class, null, null) as RotationSetting
        val chipIconSetting = scope.bindingDelegate(ChipIconSetting::class, null, null) as ChipIconSetting
        val panoramaChangeListener = scope.bindingDelegate(PanoramaChangeListener::class, null, null) as PanoramaChangeListener
        val locationSourceDelegate = scope.bindingDelegate(ILocationSourceDelegate::class, null, null) as ILocationSourceDelegate
        val zoomSetting = scope.bindingDelegate(ZoomSetting::class, null, null) as ZoomSetting
        // This resolves PanoramaListener a second time with the same type and qualifier, and the
        // result fills a later constructor slot.
        val secondPanoramaListener = scope.bindingDelegate(PanoramaListener::class, null, null) as PanoramaListener
        val tileOverlay = scope.bindingDelegate(TileOverlay::class, null, null) as TileOverlay
        // Argument order differs from resolution order: cartSyncAction comes before
        // toolbarEnableTask, and zoomSetting is fifth.
        return StartupViewModel(
                orderRepository,
                panoramaListener,
                cartSyncAction,
                toolbarEnableTask,
                zoomSetting,
                application,
                null,
                null,
                null,
                rotationSetting,
                secondPanoramaListener,
                chipIconSetting,
                panoramaChangeListener,
                locationSourceDelegate,
                tileOverlay)
    }
}
