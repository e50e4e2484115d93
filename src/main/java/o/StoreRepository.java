/*
 * Declares store lookups and favourite-store changes as Kotlin suspend functions seen from Java.
 * Each method takes a Continuation as its last argument. It returns either the result directly or
 * the coroutine-suspended marker, in which case the value arrives later through the Continuation.
 */
package o;

import com.jaldara.emea.base_kmm.data.vo.FavouriteStoreDTO;
import com.jaldara.emea.base_kmm.data.vo.LatLngDTO;
import com.jaldara.emea.base_kmm.data.vo.PaginatedNearbyStoresDTO;
import com.jaldara.emea.base_kmm.data.vo.StoreDTO;
import com.jaldara.emea.base_kmm.data.vo.StoreFeatureDTO;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface StoreRepository {
    /**
     * Completes with Unit, so callers get no value back from adding a favourite.
     */
    Object addFavourite(FavouriteStoreDTO favouriteStoreDTO, Continuation<? super Unit> continuation);

    /**
     * Favourites are removed by an int id, while getStore and getStoreFeatures take String keys.
     */
    Object deleteFavouriteById(int storeId, Continuation<? super Unit> continuation);

    Object getFavourites(Continuation<? super List<FavouriteStoreDTO>> continuation);

    /**
     * The offset and coordinates are passed through as given, and the result arrives wrapped in a
     * paginated DTO.
     */
    Object getNearbyStores(int offset, LatLngDTO latLngDTO, Continuation<? super PaginatedNearbyStoresDTO> continuation);

    Object getStore(String number, Continuation<? super StoreDTO> continuation);

    /**
     * Completes with a List of features for the given String store id.
     */
    Object getStoreFeatures(String storeId, Continuation<? super List<StoreFeatureDTO>> continuation);
}
