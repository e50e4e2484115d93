/*
 * Drives an order screen: favourites, previous orders and the store are exposed as observable
 * state, and user actions run as progress-tracked jobs that change the cart, open or customise
 * receipt products, or show dialogs. Previous orders are fetched only while the loading flag is
 * true, for the current store name, and each finished fetch clears the flag. The timer flows
 * restart after every fetched list. A cart change is stored in selectedItem, whose observer then
 * calls refresh.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.CustomisedProduct
import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.OrderMenuProduct
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import com.jaldara.emea.order_kmm.usecases.ModifyProductInCartUseCaseParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.isActive

/**
 * The opt-in covers transformLatest, which the previous-orders pipeline and the timer flows use.
 */
@OptIn(ExperimentalCoroutinesApi::class)
internal class PanoramaController(
    private val state: PanoramaGestures,
    private val panoramaZoom: PanoramaZoom,
    private val receiptSource: ReceiptSource,
    fetchSource: PanoramaTiles,
    private val menuSource: PanoramaMarkers,
    private val overlay: PanoramaOverlay,
    private val labels: PanoramaLabels,
    private val navigator: PanoramaNavigator,
    locationSync: PanoramaLocationSync,
    private val refreshSource: PanoramaCompass,
    private val pointProvider: PointProvider,
    private val customisationUseCase: PanoramaHeading,
    storeSource: PanoramaState,
    lifecycle: LifecycleHost,
    settings: ILocationSourceDelegate
) : BaseViewModel(lifecycle, settings) {

    private var collectJob: Job? = null

    private val storeFlow: StateFlow<StoreHolder?> = storeSource.observeStore(Unit)

    override val viewState: MapFragment<OrderViewState> =
        stateOf(
            FlowCombiners.IPackageStatsObserver(
                favouritesFlowSource(),
                previousOrdersSource(),
                storeFlow
            ) { favourites, previousOrders, store ->
                OrderViewState(favourites, previousOrders, store)
            }
        )

    private val storeName = MutableStateFlow("")
    /**
     * Starts true, so the first collector of orderSource fetches at once, for whatever name is
     * stored then, possibly the empty start value.
     */
    private val loadingState = MutableStateFlow(true)

    val favourites: MapFragment<List<FavouriteProductViewData>> = stateOf(
        fetchSource.observeFavourites(Unit)
            .handleErrors()
            .flowOn(Dispatchers.Default)
    )

    // Reloads the previous orders whenever the store name or the loading flag changes
    private val orderSource: Flow<List<PreviousOrderViewData>> =
        storeName.combine(loadingState) { name, loading -> name to loading }
            .filter { (_, loading) -> loading }
            .transformLatest { (name, loading) ->
                if (loading) {
                    // transformLatest cancels a fetch still running when a new pair passes, so a
                    // name that arrives while loading is true replaces the fetch for the old name.
                    emit(locationSync.getPreviousOrders(name))
                }
            }
            .handleErrors()
            .onEach {
                // Clearing the flag makes the combined pair change again, but the filter drops a
                // pair with loading false, so no collector's running fetch is cancelled and none
                // starts. Another fetch needs setLoading(true).
                setLoading(false)
            }
            .flowOn(Dispatchers.Default)

    /**
     * orderSource is a cold flow, so each of its collectors, this state and every timer flow
     * below, runs its own pipeline and fetch.
     */
    val previousOrders: MapFragment<List<PreviousOrderViewData>> = stateOf(orderSource)

    private val menuProducts = MutableStateFlow(emptyList<OrderMenuProduct>())
    private val menuProductsFlow: MapFragment<List<OrderMenuProduct>> = stateOf(menuProducts)

    private val cartItems = MutableStateFlow<List<OrderMenuProduct>>(emptyList())
    private val showDialog = MutableStateFlow<Boolean?>(null)
    /**
     * The null start value is dropped, so observers see nothing until fetchProgress stores the
     * receipt source's answer.
     */
    private val showDialogState: MapFragment<Boolean> = stateOf(showDialog.filterNotNull())
    private val selectedItem = MutableStateFlow<CartUpdateResult?>(null)
    /**
     * A StateFlow skips a value equal to its current one, so storing an equal cart result again
     * triggers no second refresh.
     */
    private val selectedItemState: MapFragment<CartUpdateResult> = stateOf(
        selectedItem.filterNotNull().onEach {
            refresh()
        }
    )

    /**
     * The supervisor job keeps one failed child from cancelling the others; onCleared cancels the
     * whole scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    fun setLoading(loading: Boolean) {
        loadingState.value = loading
    }

    /**
     * After each fetched list, any running block is cancelled, then it waits the timeout and emits
     * up to maxRetriesOptionalCount times. delay counts milliseconds, so the defaults emit 10, 20
     * and 30 seconds after a list, unless a newer list restarts the count.
     */
    fun pollPreviousOrders(
        timeoutOptionalSeconds: Long = 10000L,
        everyOptionalSeconds: Long = 10000L,
        maxRetriesOptionalCount: Int = 3
    ): Flow<Unit> = orderSource.transformLatest {
        delay(timeoutOptionalSeconds)
        repeat(maxRetriesOptionalCount) {
            emit(Unit)
            delay(everyOptionalSeconds)
        }
    }

    /**
     * Emits once, 60000 ms after the latest list; a list arriving sooner restarts the wait.
     */
    fun refreshFlow(timeoutSeconds: Long = 60000L): Flow<Unit> =
        orderSource.transformLatest {
            delay(timeoutSeconds)
            emit(Unit)
        }

    /**
     * Emits every 5000 ms without end, until the next list cancels the loop and starts it over.
     */
    fun tickFlow(timeoutSeconds: Long = 5000L): Flow<Unit> =
        orderSource.transformLatest {
            while (true) {
                delay(timeoutSeconds)
                emit(Unit)
            }
        }

    fun refresh() {
        launchTracked(UiEvent.Order.Refresh.Loading) {
            refreshSource.refresh(Unit)
        }
    }

    fun getMenuProducts(): MapFragment<List<OrderMenuProduct>> {
        return menuProductsFlow
    }

    /**
     * Each call builds a new state; while collected, it copies every cart list into menuProducts,
     * replacing whatever loadMenu stored.
     */
    fun getCartItems(): MapFragment<List<OrderMenuProduct>> {
        return stateOf(
            cartItems.onEach {
                menuProducts.value = it
            }
        )
    }

    fun getShowDialogState(): MapFragment<Boolean> {
        return showDialogState
    }

    fun getSelectedItemFlow(): MapFragment<CartUpdateResult> {
        return selectedItemState
    }

    fun loadStoreName() {
        launchWithProgress {
            // A missing store or name is stored as empty. After a finished fetch, storing "X"
            // yields ("X", false), which the filter drops, so no fetch for "X" runs until
            // setLoading(true) sends ("X", true).
            storeName.value = pointProvider.getStore(Unit)?.name ?: ""
        }
    }

    fun clearCartItems() {
        cartItems.value = emptyList()
    }

    fun fetchProgress() {
        launchWithProgress {
            // Either true or false makes the dialog state emit, since only null is filtered out.
            showDialog.value = receiptSource.isEnabled(Unit)
        }
    }

    fun pollStoreName(name: String?) {
        launchWithProgress {
            storeName.value = name ?: ""
        }
    }

    fun removeItem(itemId: Long) {
        launchWithProgress {
            labels.removeItem(itemId)
        }
    }

    fun loadMenu() {
        launchWithProgress {
            menuProducts.value = menuSource.getProducts(Unit)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the context cancels its SupervisorJob and every coroutine launched in scope;
        // the isActive check skips a scope that is already cancelled.
        scope.coroutineContext.takeIf { it.isActive }?.cancel()
    }

    /**
     * Customised products are resolved and loaded as a cart line; the others are opened by product
     * id.
     */
    fun onReceiptProduct(product: PreviousOrderViewData.ReceiptProductViewData) {
        if (product.isCustomised) {
            customiseReceiptProduct(product)
        } else {
            openReceiptProduct(product)
        }
    }

    fun addFavourite(favourite: FavouriteProductViewData) {
        launchWithProgress {
            modifyCart(ModifyProductInCartUseCaseParams.AddByFavourite(favourite))
        }
    }

    private fun openReceiptProduct(product: PreviousOrderViewData.ReceiptProductViewData) {
        launchWithProgress {
            state.execute(ProductRequest.ById(product.productId))
        }
    }

    private fun customiseReceiptProduct(product: PreviousOrderViewData.ReceiptProductViewData) {
        launchWithProgress {
            // The customised product is resolved first, inside the same job, and then wrapped as a
            // customizable cart line.
            panoramaZoom.loadCartLine(CartLine.Customizable(addReceiptProductSuspend(product)))
        }
    }

    fun updateStoreName(name: String): Job =
        launchWithProgress {
            storeName.value = name
        }

    fun addReceiptProduct(receiptProduct: PreviousOrderViewData.ReceiptProductViewData): Job =
        launchWithProgress {
            // The details dialog event is sent before the cart change starts; modifyCart launches
            // its own job, which this block does not join.
            showProductDialog(receiptProduct)
            modifyCart(ModifyProductInCartUseCaseParams.AddByReceiptProduct(receiptProduct))
        }

    fun modifyCart(params: ModifyProductInCartUseCaseParams): Job =
        launchWithProgress {
            // Storing the result in selectedItem makes its observer call refresh.
            selectedItem.value = navigator.modifyProduct(params)
        }

    suspend fun addReceiptProductSuspend(receiptProduct: PreviousOrderViewData.ReceiptProductViewData?): CustomisedProduct {
        // A null receipt product is passed on unchanged inside the request.
        return customisationUseCase.getCustomisedProduct(CustomisationRequest.FromReceipt(receiptProduct))
    }

    private fun showProductDialog(product: PreviousOrderViewData.ReceiptProductViewData) {
        // The price is passed in its string form.
        val details = BitmapDescriptor.bc00630063c0063c.b006300630063c0063c(
            product.details.name,
            price = product.price.toString(),
            imageUrl = product.imageUrl
        )
        sendEvent(UiEvent.Order.Dialog.ProductDetails(details))
    }

}
