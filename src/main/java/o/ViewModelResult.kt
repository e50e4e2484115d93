/*
 * Holds a combined loading and error view state plus the selected store, and runs its work through
 * launchWithProgress. selectStore fills the store flow, refresh toggles that store's favourite
 * flag through the repository, and loadLocation passes the fetched location to a callback.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.LatLngDTO
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull

class ViewModelResult(
    private val dataSource: StoreDataSource,
    private val panning: LocationProvider,
    private val repository: PanoramaSettings,
    dependencies: ViewModelDependencies,
    locationSource: ILocationSourceDelegate,
) : BaseViewModel(dependencies, locationSource) {

    /**
     * Emits only after both flows have produced a value, then again whenever either changes.
     */
    private val storeState = panningFlow().combine(errorFlow()) { loading: Boolean, error: UiEvent<Throwable> ->
        ViewState(loading, error)
    }.asState()

    private val nearbyStore = MutableStateFlow<NearbyStore?>(null)

    private var job: Job? = null

    override val uiState: MapFragment<ViewState>
        get() = storeState

    /**
     * Nulls are dropped, so observers see nothing until selectStore has stored a result.
     */
    val nearbyStoreState: MapFragment<NearbyStore>
        get() = nearbyStore.filterNotNull().asState()

    fun selectStore(storeNumber: String) = launchWithProgress {
        nearbyStore.value = dataSource.fetchStore(storeNumber to true)
    }

    fun loadLocation(onResult: (LatLngDTO) -> Unit) = launchWithProgress {
        val location = panning.getLocation(Unit)
        onResult(location)
    }

    fun refresh() {
        // A refresh that is still running blocks another, so quick repeated calls cannot flip the
        // flag twice.
        if (job?.isActive == true)
            return

        job = launchWithProgress {
            // With no store selected, the job ends without calling the repository.
            val value = nearbyStore.value ?: return@launchWithProgress

            // Flip the favourite flag locally only once the repository call succeeded.
            runCatching { repository.toggleFavorite(value) }.onSuccess {
                nearbyStore.value = value.copy(favorite = !value.favorite)
            }
        }
    }

    override fun resetState() {
        super.resetState()
        dataSource.reset()
    }
}
