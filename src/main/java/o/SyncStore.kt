package o

import com.jaldara.emea.base_kmm.data.vo.FavouriteStoreDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore

/**
 * Toggles a store's selection state and adds it to or removes it from the favourites.
 * The selection is reverted if the favourites call fails.
 *
 * @param item The NearbyStore object to synchronize
 * @param baseUrlProvider The owner of the store selection and the favourites service
 */
internal suspend fun syncStore(
        item: NearbyStore,
        baseUrlProvider: NearbyStoresManager
) {

    // runCatching also catches CancellationException, so a cancelled favourites call takes the
    // failure branch and reverts the selection.
    runCatching {

        // Toggle the selected state of the store
        val selection = !item.selected
        // Applied before the favourites call; the handlers below settle it.
        StoreSelection.updateSelection(baseUrlProvider, item, selection)

        // Extract store ID from store code (format: "ID-SUFFIX")
        val splits = item.storeCode.split("-")
        // "1234-56" gives 1234; a non-numeric first part gives null, and a code with no "-" is
        // parsed whole.
        val id = splits.getOrNull(0)?.toIntOrNull()
        val favouriteStores = baseUrlProvider.getStoresApi()

        // Reads item.selected, not selection, as the state before the toggle, as the handlers
        // below do.
        if (!item.selected) {
            // Add to favourites
            favouriteStores.addFavourite(FavouriteStoreDTO(storeId = id.orZero(), displayName = item.name))
            return@runCatching
        } else {
            // Remove from favourites
            favouriteStores.deleteFavouriteById(storeId = id.orZero())
        }
    }.apply {
        when {
            isFailure -> {
                // Revert the selection state on failure
                StoreSelection.updateSelection(baseUrlProvider, item, item.selected)
            }
            isSuccess -> {
                // Update the selection state on success
                StoreSelection.updateSelection(baseUrlProvider, item, item.selected.not())
            }
        }
    }
}
