/*
 * A no-argument function that builds a new MenuViewModel on each call from objects resolved out of
 * the captured scope.
 */
package o

internal class StoreUseCaseFactory(private val scope: Scope) : () -> MenuViewModel {

    override fun invoke(): MenuViewModel {
        return createUseCase()
    }

    fun createUseCase(): MenuViewModel {
        // OrderRepository is resolved three times, each feeding a different wrapper, and the
        // argument order must match the MenuViewModel constructor.
        return MenuViewModel(
            MenuViewDataFlow(scope.resolve(OrderRepository::class, null, null)),
            MenuOrderFlowSource(scope.resolve(OrderRepository::class, null, null)),
            ConnectivityFlowSource(scope.resolve(OrderRepository::class, null, null)),
            scope.resolve(StoreFlowProvider::class, null, null),
            scope.resolve(RotateGestures::class, null, null),
            scope.resolve(AppSettings::class, null, null)
        )

    }
}
