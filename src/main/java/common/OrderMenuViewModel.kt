package common

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.ViewState
import app.asState
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import o.CartDataSource
import o.FavouritesRepository
import o.OrderDataRepository

/**
 * One tab of the order screen beside the menus: the member's favourite products and previous
 * orders, each of whose products can be added to the basket, customised or made a favourite.
 */
class OrderMenuViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val store: FavouritesRepository,
    private val sync: OrderDataRepository,
    private val cart: CartDataSource,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    private val signedIn = MutableStateFlow(false)

    /** Whether a member is signed in (the tabs show their sign-in prompt otherwise). */
    val sessionActive: LiveData<Boolean> = signedIn.asLiveData()

    val favourites: LiveData<List<FavouriteProductViewData>> =
        store.observeFavourites().map { list -> list.map { it.toViewData() } }.asLiveData()

    private val loadingPrevious = MutableStateFlow(false)
    private var nextOffset = 0
    private var hasMore = MutableStateFlow(false)

    /** Each receipt: its header, its products, and a footer that loads more after the last one. */
    val previousOrders: LiveData<List<PreviousOrderViewData>> =
        combine(store.observeReceipts(), hasMore) { receipts, more ->
            buildList {
                receipts.forEach { receipt ->
                    add(PreviousOrderViewData.ReceiptHeaderViewData(receipt.orderToken, receipt.createdAt))
                    receipt.products.forEach { add(it.toReceiptProductViewData()) }
                }
                if (more) add(PreviousOrderViewData.ReceiptFooterViewData)
            }
        }.asLiveData()

    val previousOrdersLoading: Flow<Boolean> = loadingPrevious

    private val reorderErrorEvents = MutableSharedFlow<String>(extraBufferCapacity = 4)
    val reorderErrors: Flow<String> = reorderErrorEvents

    private val favouriteUpdateEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 4)
    val favouriteUpdates: Flow<Unit> = favouriteUpdateEvents

    /** Favourites again from the API. */
    fun refresh() {
        launch(silent = true) {
            signedIn.value = sync.isSignedIn()
            sync.syncFavourites()
        }
    }

    fun onResume() {
        launch(silent = true) { signedIn.value = sync.isSignedIn() }
    }

    /** The first page of previous orders, or with [more] the next one. */
    fun loadPreviousOrders(more: Boolean) {
        launch(silent = true) {
            signedIn.value = sync.isSignedIn()
            loadingPrevious.value = true
            try {
                val offset = if (more) nextOffset else 0
                hasMore.value = sync.syncReceipts(offset)
                nextOffset = store.loadReceiptIds().size
            } finally {
                loadingPrevious.value = false
            }
        }
    }

    fun deleteFavourite(favouriteId: com.jaldara.emea.order_kmm.data.vo.FavouriteProductId) {
        launch { sync.removeFavourite(favouriteId.value) }
    }

    /** The favourite, as it was saved, goes into the basket. */
    fun addFavouriteToOrder(favourite: FavouriteProductViewData) {
        launch { addToBasket(favourite.toCustomisedProduct()) }
    }

    fun addReceiptProduct(product: PreviousOrderViewData.ReceiptProductViewData) {
        launch {
            runCatching { addToBasket(product.toCustomisedProduct()) }
                .onFailure { reorderErrorEvents.tryEmit(it.message ?: "reorder failed") }
                .getOrThrow()
        }
    }

    /** The product as ordered, to open on the product screen; null when it is no longer known. */
    suspend fun customiseReceiptProduct(product: PreviousOrderViewData.ReceiptProductViewData): CustomisedProduct? =
        product.toCustomisedProduct().takeIf { store.loadProductBean(it.id.value) != null }

    /** Makes the ordered product a favourite, or removes the favourite it already is. */
    fun favouriteReceiptProduct(product: PreviousOrderViewData.ReceiptProductViewData) {
        launch {
            val customised = product.toCustomisedProduct()
            val favouriteId = store.findFavouriteId(customised)
            if (favouriteId != null) sync.removeFavourite(favouriteId) else sync.addFavourite(customised)
            favouriteUpdateEvents.tryEmit(Unit)
        }
    }

    private suspend fun addToBasket(product: CustomisedProduct) {
        val bean = store.loadProductBean(product.id.value)
        cart.addProduct(product.toCartProduct(null, bean?.allergens?.text.orEmpty()))
    }

    fun trackEvent(event: AnalyticsEvent) = logAnalyticsEvent(event)
}
