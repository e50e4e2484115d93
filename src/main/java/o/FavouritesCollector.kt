package o

import com.jaldara.emea.base_kmm.data.vo.FavouriteStoreDTO
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Collects favourite stores and emits them into [spilledFlow], or an empty list on failure.
 */
internal class FavouritesCollector(
    private val spilledFlow: MutableStateFlow<List<FavouriteStoreDTO>?>,
    private val repository: StoresRepository,
) {
    suspend fun collect() {
        // Any failure in getFavourites emits an empty list, so after collect the flow holds a
        // non-null value.
        spilledFlow.emit(
            runCatching { repository.storesApi.getFavourites() }.getOrElse { emptyList() }
        )
    }
}
