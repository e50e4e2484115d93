package shared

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
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import kotlinx.coroutines.flow.combine
import com.jaldara.emea.order_kmm.data.vo.PricingDTO
import common.OrderPaymentViewModel
import kotlinx.coroutines.flow.map
import o.CartDataSource
import o.CheckoutSession
import o.ConfigStore
import o.OrderDataRepository
import o.SelectionType

/** The store the order is for (once confirmed) and the basket's products. */
data class OrderState(val storeState: StoreState, val basket: Basket)

/** The store picked near the member, confirmed or not. */
data class StoreState(val nearbyStore: NearbyStore?)

/** The basket: its confirmed store and its products. */
data class Basket(val store: NearbyStore?, val products: List<CartProduct>)

/** The order flow's state for the order screens of one activity, and the refresh of its data. */
class OrderViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val sync: OrderDataRepository,
    stores: ConfigStore,
    cart: CartDataSource,
    private val session: CheckoutSession,
) : BaseViewModel(analytics, features), OrderPaymentViewModel {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    val orderState: LiveData<OrderState> = combine(stores.getSelectionFlow(), cart.observeCart()) { selection, products ->
        OrderState(
            StoreState(selection.store),
            Basket(selection.store.takeIf { selection.type == SelectionType.CONFIRMED }, products)
        )
    }.asLiveData()

    /** Brings menus, favourites and previous orders up to date. */
    fun refresh() {
        launch { sync.refreshAll() }
    }

    fun trackEvent(event: AnalyticsEvent) = logAnalyticsEvent(event)

    private val pricing: LiveData<PricingDTO?> = session.observe().map { it?.pricing }.asLiveData()

    override fun getAmount(): Double = session.current()?.total ?: 0.0

    override fun pricingResponse(): LiveData<PricingDTO?> = pricing

    /** Nothing was paid: the order stays priced, ready for another try. */
    override fun onPaymentCancelled() = trackEvent(AnalyticsEvent.Order.Flow.PaymentCancelled)
}
