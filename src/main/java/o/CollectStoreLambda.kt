/*
 * Looks up the current store's id in the filtered list, publishes the matching store as a
 * confirmed selection, then sets the default store marker's name parameter from that store.
 */
package o

internal class CollectStoreLambda(
    private val storeCollectionResult: StoreCollectionResult
) {
    suspend operator fun invoke() {
        val currentStore = storeCollectionResult.storeState.value
        // Returns with nothing changed when no store is current or the filtered list lacks its id.
        val updatedStore = storeCollectionResult.filteredStores
            .value
            .stores
            .find { filteredStore -> filteredStore.storeId == currentStore?.storeId }
            ?: return
        val selection = StoreSelection(StoreSelectionStatus.CONFIRMED, updatedStore)
        storeCollectionResult.storeStateSync.update(selection to true)
        storeCollectionResult.rotationConfig.setMarkerProperties(
            markerConfig = MarkerConfig.Store.Default,
            listOf(
                BitmapDescriptorFactory.STORE_NAME.param to
                    (selection.store?.storeName ?: "")
            ),
        )
    }
}
