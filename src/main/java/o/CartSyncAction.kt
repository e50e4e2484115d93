/*
 * Exposes the repository's loadAllProducts as a Renderer that takes no input and returns its
 * Boolean.
 */
package o

class CartSyncAction(
    private val repository: AvailabilityRepository
) : MapsInitializer.Renderer<Unit, Boolean> {
    override fun asInterface() {
        super.asInterface()
    }

    override suspend fun onGetStatsCompleted(param: Unit): Boolean {
        return repository.loadAllProducts()
    }
}
