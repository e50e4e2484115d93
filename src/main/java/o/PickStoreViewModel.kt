package o

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The store an order is placed at: picked (SELECTED) near the member, then confirmed (CONFIRMED).
 * Only a store taking mobile orders can be picked.
 */
open class PickStoreViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val stores: ConfigStore,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    val selection: LiveData<StoreSelection> = stores.getSelectionFlow().asLiveData()

    /** The stores around the member that take mobile orders, nearest first. */
    val selectableStores: LiveData<List<NearbyStore>> =
        stores.getNearbyStoresFlow().map { result -> result.stores.filter(::isSelectable) }.asLiveData()

    /** Picks the store, if it takes mobile orders; true when it was picked. */
    fun selectStore(store: NearbyStore): Boolean {
        if (!isSelectable(store)) return false
        launch { stores.setSelectedStore(store) }
        return true
    }

    /** Confirms the picked store for the order. */
    fun submitSelection() {
        launch {
            val current = stores.getSelectionState()
            if (current.store != null) stores.setSelectionState(StoreSelection(SelectionType.CONFIRMED, current.store))
        }
    }

    /** True once the order's store is confirmed. */
    suspend fun isSettled(): Boolean = stores.getSelectionState().type == SelectionType.CONFIRMED

    fun trackEvent(event: AnalyticsEvent) = logAnalyticsEvent(event)

    companion object {
        /** A store can be ordered from while it is open for mobile orders. */
        fun isSelectable(store: NearbyStore): Boolean = store.mopState == NearbyStore.MopState.OPEN
    }
}
