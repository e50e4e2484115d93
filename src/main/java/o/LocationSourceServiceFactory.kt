/*
 * Keeps a scope and, on each call, builds a new MapStateController. Two of its helpers are
 * constructed fresh and two dependencies are looked up in that scope when the call runs, not when
 * the factory is created.
 */
package o

class LocationSourceServiceFactory(private val scope: Scope) : () -> MapStateController {

    override fun invoke(): MapStateController {
        return createService()
    }

    fun createService(): MapStateController {
        return MapStateController(
                storeConfirmationSync = StoreConfirmationSync(
                        storeStore = scope.get<ConfigStore>()
                ),
                rotateGestures = scope.get<ViewModelSupport>(),
                locationSourceDelegate = scope.get<ViewModelEnvironment>(),
                errorEventsFlow = ErrorEventsFlow(
                        availabilityRepository = scope.get()
                )
        )
    }
}
