@file:JvmName("NearbyStoreDTOKt")

package com.jaldara.emea.base_kmm.data.vo

/**
 * Copies every store; an empty favourites list leaves each copy with isFavourite false.
 */
fun List<NearbyStoreDTO>.markFavouriteStores(favourites: List<FavouriteStoreDTO>): List<NearbyStoreDTO> = this.map {
    it.copy(
        isFavorite = favourites.any { favourite ->
            //Get store identification from storeCode: the part before the first "-"
            favourite.storeId == it.store?.storeNumber?.split("-")?.getOrNull(0)?.toIntOrNull()
        }
    )
}
