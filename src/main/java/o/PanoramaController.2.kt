/*
 * Holds an order view's marker state, favourite-product selection and a pending-order flag,
 * running suspend work through the injected runAction callback. Loaded markers go into a nullable
 * state flow, a selected favourite goes to the zoom controller, and a polling flow keeps resetting
 * the pending flag.
 */
package o

import com.jaldara.emea.order_kmm.data.vo.FavouriteProductViewData
import com.jaldara.emea.order_kmm.data.vo.PreviousOrderViewData
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

public class PanoramaController(
  private val markersLoader: MarkersLoader,
  private val runAction: (suspend () -> Unit) -> Unit,
) {
  /**
   * Stays null until the first loadMarkers action completes, and each later load replaces it.
   */
  private val stateFlow = MutableStateFlow<Markers?>(null)

  private val pendingFlag = MutableStateFlow(false)

  private val zoom = ZoomController<CartLine>()

  public fun loadMarkers(): Unit {
    runAction {
      stateFlow.value = markersLoader.load(Unit)
    }
  }

  /**
   * combine emits only after all three flows have emitted once, then again whenever any of them
   * emits.
   */
  public fun viewState(
    loading: Flow<Boolean>,
    error: Flow<ErrorState<Throwable>>,
    storeHolder: Flow<StoreHolder>,
  ): Flow<OrderViewState> = combine(loading, error, storeHolder) { isLoading, errorState, store ->
    OrderViewState(isLoading, errorState, store)
  }

  public fun selectFavouriteProduct(data: FavouriteProductViewData): Unit {
    runAction {
      zoom.select(CartLine.Customizable(data.toCustomisedProduct()))
    }
  }

  // While the latest list holds a pending order, clears the pending flag after every delay.
  @OptIn(ExperimentalCoroutinesApi::class)
  public fun pendingOrderRetries(
    previousOrders: Flow<List<PreviousOrderViewData>>,
    retryDelayMs: Long,
  ): Flow<Unit> = previousOrders.flatMapLatest {
    flow {
      val pendingOrder = it.filterIsInstance<PreviousOrderViewData.Pending>().firstOrNull()
      // pendingOrder never changes here, so the loop runs until flatMapLatest cancels it on the
      // next list or collection stops. With no pending order the flow completes at once, and it
      // never emits.
      while (pendingOrder != null) {
        delay(retryDelayMs)
        pendingFlag.value = false
      }
    }
  }
}
