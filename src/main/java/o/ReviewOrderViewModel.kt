package o

import analytics.AnalyticsTracker
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.SingleEvent
import app.ViewState
import app.asState
import com.jaldara.emea.base_kmm.data.vo.NearbyStore
import com.jaldara.emea.base_kmm.data.vo.TravelType
import com.jaldara.emea.base_kmm.utils.errors.RepositoryException
import com.jaldara.emea.order_kmm.data.vo.CartProduct
import com.jaldara.emea.order_kmm.data.vo.CartProductId
import com.jaldara.emea.order_kmm.data.vo.CartProductViewData
import com.jaldara.emea.order_kmm.data.vo.DeliveryTypeDTO
import com.jaldara.emea.order_kmm.data.vo.ProductId
import com.jaldara.emea.order_kmm.data.vo.toCartPricing
import com.jaldara.emea.order_kmm.data.vo.toCartStatus
import com.jaldara.emea.order_kmm.data.vo.viewdata.CartStateViewData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import shared.CartState
import shared.OrderError
import com.jaldara.emea.order_kmm.data.vo.viewdata.CartState as Pipeline

/**
 * The basket: its lines as the member added them, then (signed in, at a confirmed store) their
 * status at the store, the products suggested with them and the server's pricing. Lines are one
 * item each: more duplicates a line, less removes it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ReviewOrderViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val cart: CartDataSource,
    private val catalogue: FavouritesRepository,
    private val stores: ConfigStore,
    private val cartApi: order.OrderRepository,
    private val pricingApi: app.OrderRepository,
    private val sync: OrderDataRepository,
    private val session: CheckoutSession,
) : BaseViewModel(analytics, features) {

    /** What checkout asks for next, once the member is signed in. */
    enum class CheckoutStep { PICK_STORE, PAY }

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    private val deliveryType = MutableStateFlow(DeliveryTypeDTO.CONSUME_OUT_OF_STORE)
    private val reloads = MutableStateFlow(0)
    private val pricing = MutableStateFlow(false)
    private var lastChanged: CartProductId? = null

    private val checkoutSteps = MutableLiveData<SingleEvent<CheckoutStep>>()
    private val loginRequests = MutableLiveData<Unit>()
    private val productRequests = MutableLiveData<SingleEvent<ProductRequest>>()

    /** A product to open: a basket line to edit, or a suggested product. */
    sealed class ProductRequest {
        data class Edit(val cartProductId: CartProductId) : ProductRequest()
        data class Show(val productId: ProductId) : ProductRequest()
    }

    /** The basket screen's rows, repriced whenever the basket, the store or the delivery type change. */
    val cartState: LiveData<CartState> =
        combine(cart.observeCart(), stores.getSelectionFlow(), deliveryType, reloads) { products, selection, delivery, _ ->
            Triple(products, selection, delivery)
        }.transformLatest { (products, selection, delivery) ->
            pricing.value = true
            try {
                build(products, selection, delivery)
            } finally {
                pricing.value = false
            }
        }.flowOn(Dispatchers.Default).asLiveData()

    /** The last line changed, the number of items in the basket, and whether it is full. */
    val quantityEvent: LiveData<Triple<CartProductId?, Int, Boolean>> =
        cart.observeCart().map { Triple(lastChanged, it.size, it.size >= MAX_ITEMS) }.asLiveData()

    /** True while the basket is being checked and priced: checkout waits for it. */
    val loading: LiveData<Boolean> = pricing.asLiveData()

    /** What checkout asks for: confirming the store, or paying. */
    val checkoutStep: LiveData<SingleEvent<CheckoutStep>> = checkoutSteps

    /** Emits each time checkout finds the member signed out. */
    val loginRequired: LiveData<Unit> = loginRequests

    val productRequested: LiveData<SingleEvent<ProductRequest>> = productRequests

    private suspend fun FlowCollector<CartState>.build(products: List<CartProduct>, selection: StoreSelection, delivery: DeliveryTypeDTO) {
        if (products.isEmpty()) {
            session.clear()
            emit(CartState.Content(CartStateViewData.Cart(listOf(com.jaldara.emea.order_kmm.data.vo.viewdata.ReviewOrderViewData.EmptyState())), null))
            return
        }
        val lines = products.mapNotNull { line -> catalogue.loadProduct(line.productId.value)?.toCartProductViewData(line) }
        var state: Pipeline = Pipeline.UnprocessedCart(lines)
        session.clear()
        emit(content(state, delivery, null))

        val store = selection.store?.takeIf { selection.type == SelectionType.CONFIRMED } ?: return
        if (!sync.isSignedIn()) return
        val storeId = store.id.toString()
        try {
            val status = cartApi.fetchProductsStatus(storeId, lines.toCartStatus())
            state = (state as Pipeline.UnprocessedCart).toProcessedWithStatus(status, emptyList(), emptyList())
            emit(content(state, delivery, null))

            val suggested = runCatching { crossSells(storeId, state.products, delivery) }.getOrElse {
                if (it is CancellationException) throw it
                emptyList()
            }
            state = state.toProductWithCrossSell(suggested)
            emit(content(state, delivery, null))

            val priced = pricingApi.priceOrder(storeId, state.products.toCartPricing(delivery, null), ACCEPT_LANGUAGE)
            state = state.toProcessedWithPrice(priced)
            session.priced(CheckoutSession.PricedOrder(storeId, store.name, priced))
            emit(content(state, delivery, priced))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            emit(CartState.Failed(orderError(e, store)))
        }
    }

    private suspend fun crossSells(storeId: String, lines: List<CartProductViewData>, delivery: DeliveryTypeDTO): List<CartProductViewData> {
        val purchasable = lines.filter { it.isPurchasable() }
        if (purchasable.isEmpty()) return emptyList()
        return cartApi.fetchCrossSells(storeId, purchasable.toCartPricing(delivery, null)).items.mapNotNull { item ->
            val id = item.crossSellProductId ?: return@mapNotNull null
            val product = catalogue.loadProduct(id) ?: return@mapNotNull null
            val bean = product.beanForProductId(ProductId(id))
            product.toCrossSellViewData(item, bean?.nutrition, bean?.allergens?.text.orEmpty())
        }
    }

    private suspend fun content(state: Pipeline, delivery: DeliveryTypeDTO, priced: com.jaldara.emea.order_kmm.data.vo.PricingDTO?): CartState =
        when (val view = state.toViewData(delivery, emptyList(), emptyMap())) {
            is CartStateViewData.Cart -> CartState.Content(view, priced)
            is CartStateViewData.Error -> CartState.Failed(OrderError.Other(view.error.message.orEmpty()))
            CartStateViewData.StoreNotSelected -> CartState.Loading
        }

    private fun orderError(error: Throwable, store: NearbyStore): OrderError {
        val apiError = (error as? RepositoryException)?.apiError
        return when (apiError?.errorCode()) {
            STORE_NOT_AVAILABLE -> OrderError.StoreClosed(store.name)
            else -> OrderError.Other(apiError?.starbucksError?.error ?: error.message.orEmpty())
        }
    }

    /** More adds a copy of the line (up to the basket's limit); less removes it. */
    fun changeQuantity(productId: CartProductId, increase: Boolean) {
        launch {
            lastChanged = productId
            if (increase) cart.duplicateProduct(productId) else cart.removeProduct(productId)
        }
    }

    fun removeItem(productId: CartProductId) {
        launch {
            lastChanged = productId
            cart.removeProduct(productId)
        }
    }

    /** Puts back the line removed last. */
    fun undoRemove() {
        launch { cart.undoRemove() }
    }

    fun editItem(productId: CartProductId) {
        productRequests.postValue(SingleEvent(ProductRequest.Edit(productId)))
    }

    fun openProduct(productId: ProductId) {
        productRequests.postValue(SingleEvent(ProductRequest.Show(productId)))
    }

    /** Adds a suggested product as it comes (one item, no customisation). */
    fun addProduct(productId: ProductId) {
        launch {
            val product = catalogue.loadProduct(productId.value)
            val bean = product?.beanForProductId(productId)
            lastChanged = cart.addProduct(
                CartProduct(
                    productId = productId,
                    quantity = "1",
                    customisations = emptyList(),
                    nutrition = null,
                    allergens = bean?.allergens?.text.orEmpty(),
                )
            )
        }
    }

    /** Eating in or taking away: the basket is priced again. */
    fun selectDeliveryType(type: DeliveryTypeDTO) {
        deliveryType.value = type
    }

    fun selectedDeliveryType(): DeliveryTypeDTO = deliveryType.value

    /** The travel time shown for the store follows the member's way of getting there. */
    fun selectTravelType(type: TravelType) {
        launch(silent = true) { stores.setTravelType(type) }
    }

    /** Prices the basket again (after signing in, or after an error). */
    fun reload() {
        reloads.value = reloads.value + 1
    }

    /** Checkout: a signed-in member, a confirmed store, then a priced basket opens payment. */
    fun checkout() {
        launch {
            if (!sync.isSignedIn()) return@launch loginRequests.postValue(Unit)
            val step = when {
                stores.getSelectionState().type != SelectionType.CONFIRMED -> CheckoutStep.PICK_STORE
                session.current() == null -> null
                else -> CheckoutStep.PAY
            }
            if (step == null) reload() else checkoutSteps.postValue(SingleEvent(step))
        }
    }

    /** The analytics parameters of a basket view: its item count and, once priced, its total. */
    fun cartViewParams(content: CartState.Content): List<Pair<String, Any>> =
        listOfNotNull(
            "items" to content.cart.productsCount,
            content.pricing?.summary?.totalAmount?.let { "total" to it },
        )

    private companion object {
        /** The basket takes 15 items (CartStore refuses more). */
        const val MAX_ITEMS = 15
        const val ACCEPT_LANGUAGE = "en-GB"
        const val STORE_NOT_AVAILABLE = "STORE_NOT_AVAILABLE"
    }
}
