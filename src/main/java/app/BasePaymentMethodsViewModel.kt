/*
 * Holds the payment-method list, chosen card and chosen method for payment screens, and exposes
 * the chosen method as a flow. Loading runs the use case, maps the results to models and hands
 * them to the subclass hook; selection looks up an index in paymentMethods.
 */
package app

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.Card
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

public abstract class BasePaymentMethodsViewModel(
  private val getPaymentMethods: PaymentMethodsUseCase,
  private val paymentMethodsRepository: PaymentMethodsRepository,
  private val paymentMethodMapper: PaymentMethodMapper,
  analyticsTracker: AnalyticsTracker,
  dispatcherProvider: DispatcherProvider,
  errorHandler: ErrorHandler,
  resourceProvider: ResourceProvider,
  sessionManager: SessionManager,
  navigator: Navigator,
  networkMonitor: NetworkMonitor,
  logger: Logger,
) : BaseViewModel(dispatcherProvider, errorHandler, resourceProvider, sessionManager, navigator,
    analyticsTracker, networkMonitor, logger) {
  protected var paymentMethods: List<PaymentMethodModel>? = null

  protected var card: Card? = null

  protected var selectedPaymentMethod: PaymentMethodModel? = null

  private val selectedPaymentMethodState = MutableStateFlow<PaymentMethodModel?>(null)

  // Emits only once a payment method has actually been selected.
  public val selectedPaymentMethodFlow: CommonFlow<PaymentMethodModel> =
      asCommonFlow(selectedPaymentMethodState.filterNotNull())

  public open fun selectCard(card: Card?) {
  this.card = card

  }

  /**
   * An index outside the list, or a null list, gives null; with three methods, index 3 clears the
   * selection.
   */
  public open fun selectPaymentMethod(selectedIndex: Int) {
  selectedPaymentMethod = paymentMethods?.getOrNull(selectedIndex)

  // filterNotNull drops a null here, so collectors keep the last real selection, and
  // MutableStateFlow does not re-emit an equal value.
  selectedPaymentMethodState.value = selectedPaymentMethod

  }

  public suspend fun loadPaymentMethods(): PaymentMethodsResult =
      onPaymentMethodsLoaded(paymentMethodMapper.map(getPaymentMethods.execute(Unit)))

  /**
   * Same path as loadPaymentMethods, through the same use case and mapper.
   */
  public suspend fun reloadPaymentMethods(): PaymentMethodsResult =
      onPaymentMethodsLoaded(paymentMethodMapper.map(getPaymentMethods.execute(Unit)))

  protected abstract
      suspend fun onPaymentMethodsLoaded(paymentMethods: List<PaymentMethodModel>): PaymentMethodsResult
}
