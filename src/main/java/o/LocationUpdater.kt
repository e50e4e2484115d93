/*
 * Awaits one location from the owner's provider and sets it, wrapped, as store state.
 */
package o

internal class LocationUpdater(
    private val owner: StoreCollectionResult,
) {

    suspend fun run() {
        val dto = StoreCollectionResult.getLocationProvider(owner).awaitLocation(Unit)
        StoreCollectionResult.getStoreState(owner).value = Resource(dto)
    }
}
