@file:JvmName("FavouriteStoreMerger")

package o

import com.jaldara.emea.base_kmm.data.vo.FavouriteStoreDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStoreDTO

/**
 * Store number "123-456" matches favourite id 123. Empty favourites or a non-numeric prefix set
 * isFavourite to false.
 */
fun markFavourites(
        allStores: List<NearbyStoreDTO>,
        favourites: List<FavouriteStoreDTO>
): List<NearbyStoreDTO> =
        allStores.map { stDTO ->
            stDTO.applyFavouriteFlag(favourites)
        }

// A favourite matches when its id equals the numeric part of the store number before the first "-"
fun NearbyStoreDTO.applyFavouriteFlag(favourites: List<FavouriteStoreDTO>): NearbyStoreDTO =
        favourites.any { FavStDto ->
            FavStDto.storeId == store?.storeNumber?.split("-")?.getOrNull(0)?.toIntOrNull()
        }.let {
            copy(isFavorite = it)
        }
