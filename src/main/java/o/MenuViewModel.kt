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
import com.jaldara.emea.order_kmm.data.vo.OrderMenuViewData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import shared.Basket
import shared.OrderState
import shared.StoreState

/**
 * The menus of the order tab, read from the order store: each menu's categories, and the entries of
 * one selected category.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MenuViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val store: FavouritesRepository,
    private val sync: OrderDataRepository,
    stores: ConfigStore,
    cart: CartDataSource,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    /** True while the menus are being fetched. */
    val loading: LiveData<Boolean> = sync.syncing.asLiveData()

    private val selectedMenu = MutableStateFlow<InnerMenuParams?>(null)

    /** The selected category as a one-element list; empty until a category is selected. */
    val menuItems: LiveData<List<OrderMenuViewData>> = selectedMenu
        .flatMapLatest { params ->
            // Only the latest selection is followed.
            if (params == null) emptyFlow()
            else store.observeMenusById(params.seqNumber, params.menuType).map { list -> list.map { it.toOrderMenuViewData() } }
        }
        .asLiveData()

    val orderState: LiveData<OrderState> = combine(stores.getSelectionFlow(), cart.observeCart()) { selection, products ->
        OrderState(StoreState(selection.store), Basket(selection.store.takeIf { selection.type == SelectionType.CONFIRMED }, products))
    }.asLiveData()

    /** The categories of one menu (menu, featured), in their order. */
    fun menuItems(category: MenuQuery): LiveData<List<OrderMenuViewData>> =
        getMenuFlow(category).asLiveData()

    fun getMenuFlow(query: MenuQuery) =
        store.observeMenusByQuery(query).map { list -> list.map { it.toOrderMenuViewData() } }

    fun selectMenu(id: Long, category: MenuQuery) {
        // Only the latest selection is kept.
        selectedMenu.value = InnerMenuParams(id, category)
    }

    fun loadMenu(id: Long, category: MenuQuery) = selectMenu(id, category)

    fun trackEvent(event: AnalyticsEvent) = logAnalyticsEvent(event)
}
