/*
 * Provider object for RouteInitializer's CartClearer binding. FullSessionFactory asks for a
 * CartClearer when it builds MapStatusViewModel.
 */
package o

/**
 * Creates a [CartClearer] around the resolved [OrderRepository].
 */
internal object CartClearerProvider : (parseOs, parseEventExecutionException) -> CartClearer {
    override fun invoke(os: parseOs, e: parseEventExecutionException): CartClearer {
        val repository = os.get(OrderRepository::class, null, null) as OrderRepository
        return CartClearer(repository)
    }
}
