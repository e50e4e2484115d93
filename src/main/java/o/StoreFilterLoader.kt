/*
 * Supplies store filters by fetching a store's features from the stores API and converting each
 * one. Saving and clearing filters do nothing.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.StoreFeatureDTO
import com.jaldara.emea.base_kmm.data.vo.StoreFilter

class StoreFilterLoader(private val outer: StoresRepository) : FilterSource{

    override suspend fun requestFilters(storeId: String): List<StoreFilter> {
        // Each call goes to the API, and a failure there reaches the caller.
        return StoresRepository.getStoresApi(outer).getStoreFeatures(storeId).map { it.toStoreFilter() }
    }

    override suspend fun saveFilters(
        storeId: String,
        filters: List<StoreFilter>
    ) {
    }

    override suspend fun clearFilters(storeId: String) {
    }
}
