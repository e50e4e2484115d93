/*
 * Returns whether the order repository reports a pending order.
 */
package o

class CartClearer(private val repository: OrderRepository): MapsInitializer.Renderer<Unit, Boolean> {
    override suspend fun onGetStatsCompleted(value: Unit): Boolean =
        repository.hasPendingOrder()
}
