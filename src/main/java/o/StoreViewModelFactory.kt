/*
 * Builds an OrderRepositoryImpl from nine dependencies, most resolved directly from the scope; the
 * parameters holder is unused.
 */
package o

internal object StoreViewModelFactory : Function2<Scope, ParametersHolder, OrderRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): OrderRepository {
        return createOrderRepository(p1, p2)
    }

    fun createOrderRepository(scope: Scope, parameters: ParametersHolder): OrderRepository {
        // The third argument passes the provider's flow through StoreMapFlow and then
        // StoreNameFlow, so a StoreHolder whose store is named "Central-North" arrives as
        // "Central"; nothing is collected here, only wrapped. WatermarkSettings alone is resolved
        // with a qualifier, MapIdHolder.defaultQualifier().
        return OrderRepositoryImpl(
            scope.resolve(QueryHandler::class, null, null),
            scope.resolve(FavouritesRepository::class, null, null),
            StoreNameFlow(
                StoreMapFlow(
                    scope.resolve<StoreFlowProvider>(StoreFlowProvider::class, null, null).getFlow(Unit)
                )
            ),
            scope.resolve(RotateGestures::class, null, null),
            scope.resolve(PanningGestures::class, null, null),
            scope.resolve(PanningState::class, null, null),
            scope.resolve(CameraBounds::class, null, null),
            scope.resolve(StoreRepository2::class, null, null),
            scope.resolve(WatermarkSettings::class, MapIdHolder.defaultQualifier(), null) as WatermarkSettings
        )
    }
}
