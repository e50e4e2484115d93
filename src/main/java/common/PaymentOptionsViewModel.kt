package common

import analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.BaseViewModel
import app.FeatureRepository
import app.PageSource
import app.SingleEvent
import app.ViewState
import app.asState
import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.BillingAddressDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.SubmitOrderDTO
import com.jaldara.emea.order_kmm.data.vo.TenderDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import com.jaldara.uk.R
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import o.CartDataSource
import o.CheckoutSession
import o.EventLiveData
import o.MerchantType
import o.OrderDataRepository
import o.OrderRepository
import o.PaymentGateway
import o.PaymentMethodMapper
import o.PaymentMethodService
import o.SubmitOrderUseCase
import o.SubmitOrderUseCaseParams
import shared.SelectorItem
import org.json.JSONObject
import java.util.Locale

/** Which parts of the payment sheet show, and whether its pay button can be pressed. */
data class PaymentOptionsUiConfig(
    val isDescriptionVisible: Boolean = true,
    val isAmountSelectionVisible: Boolean = false,
    val isOptionSelectionVisible: Boolean = false,
    val isPaymentMethodSelectionVisible: Boolean = false,
    val isAddPaymentMethodVisible: Boolean = false,
    val isNoteVisible: Boolean = false,
    val isSecondaryActionVisible: Boolean = false,
    val isCtaEnabled: Boolean = false,
)

/**
 * Paying for the priced order: the member's saved payment methods (the first is chosen), the
 * tender for the server's total on the chosen method, and the submission with the order token.
 * A submission may ask for a 3-D Secure challenge first; once confirmed, the order is placed. It may
 * also ask for the password again (the tender is then submitted once more after it is confirmed) or
 * for a billing address (sent with the tender once entered).
 * A placed order empties the basket and brings the previous orders up to date.
 */
class PaymentOptionsViewModel(
    analytics: AnalyticsTracker,
    features: FeatureRepository,
    private val paymentMethods: PaymentMethodService,
    private val mapper: PaymentMethodMapper,
    private val submitOrder: SubmitOrderUseCase,
    private val orders: OrderRepository,
    private val session: CheckoutSession,
    private val cart: CartDataSource,
    private val sync: OrderDataRepository,
    private val challengeReturnUrl: String,
    private val currencyCode: String,
    private val gateway: PaymentGateway,
    private val context: Context,
) : BaseViewModel(analytics, features) {

    override val pages: PageSource<ViewState> = combine(inProgress, errors) { loading, error -> ViewState(loading, error) }.asState()

    private val methods = MutableLiveData<List<PaymentMethodModel>>()
    private val selectedMethod = MutableLiveData(0)
    private val tenders = MutableLiveData<TendersDTO?>()
    private val uiConfig = MutableLiveData(PaymentOptionsUiConfig())
    private val challenges = MutableLiveData<SingleEvent<RequiredActionDTO>>()
    private val placed = MutableLiveData<SingleEvent<SubmitOrderDTO>>()
    private val options = MutableLiveData<List<SelectorItem>>()
    private val selectedOption = MutableLiveData<Int>()
    private val selectedAmount = MutableLiveData<Double>()
    private val tendersEvent = EventLiveData<Pair<TendersDTO?, Boolean>>()
    private val billingAddressRequired = EventLiveData<Unit>()
    private val paymentRequested = EventLiveData<Unit>()
    private var amountOf: () -> Double = { 0.0 }
    private var lastAction: RequiredActionDTO? = null

    fun getPaymentMethods(): LiveData<List<PaymentMethodModel>> = methods

    fun getSelectedPaymentMethodPosition(): LiveData<Int> = selectedMethod

    /** The tender for the chosen method; set once both the method and the priced total are known. */
    fun getTenders(): LiveData<TendersDTO?> = tenders

    /** The sheet's config; [amount] is where the sheet's amount to pay is read from (a picked method is tendered for it). */
    fun getUiConfig(amount: () -> Double): LiveData<PaymentOptionsUiConfig> {
        amountOf = amount
        return uiConfig
    }

    /** The pay button was pressed: the sheet submits the payment. */
    fun getPaymentRequested(): LiveData<Unit> = paymentRequested

    /** A 3-D Secure challenge the submission asked for. */
    fun getChallenge(): LiveData<SingleEvent<RequiredActionDTO>> = challenges

    /** The sheet's option picker (an order, paid in full, offers none). */
    fun getOptions(): LiveData<List<SelectorItem>> = options

    fun getSelectedOptionPosition(): LiveData<Int> = selectedOption

    /** The amount picked on the sheet's amount picker (shown only where the UI config asks for it). */
    fun getSelectedAmount(): LiveData<Double> = selectedAmount

    fun onOptionSelected(position: Int) {
        selectedOption.value = position
    }

    fun onAmountSelected(amount: Double) {
        selectedAmount.value = amount
    }

    /** The tender submitted, and whether the backend asks for the password before it is paid. */
    fun getTendersEvent(): EventLiveData<Pair<TendersDTO?, Boolean>> = tendersEvent

    /** The backend asks for a billing address for the chosen method. */
    fun getBillingAddressRequired(): LiveData<Unit> = billingAddressRequired

    /** The order was placed. */
    fun getOrderPlaced(): LiveData<SingleEvent<SubmitOrderDTO>> = placed

    /** Loads the saved payment methods (from the API; the cached list if that fails). */
    fun load(amount: Double) {
        launch {
            val saved = runCatching { paymentMethods.refreshPaymentMethods() }.getOrElse { paymentMethods.getPaymentMethods() }
            val models = mapper.toModels(saved)
            methods.postValue(models)
            val index = models.indexOfFirst { it.isDefault }.coerceAtLeast(0)
            selectedMethod.postValue(index)
            publish(models, index, amount)
        }
    }

    fun onPaymentMethodSelected(position: Int) {
        val models = methods.value.orEmpty()
        if (position !in models.indices) return
        selectedMethod.value = position
        publish(models, position, amountOf())
    }

    /** The order was priced again: the tender follows the new total. */
    fun onAmountChanged(amount: Double) {
        val models = methods.value ?: return
        publish(models, selectedMethod.value ?: 0, amount)
    }

    /** Payment is needed for any amount above zero. */
    fun isPaymentRequired(amount: Double): Boolean = amount > 0.0

    /** The pay button: the sheet is asked to submit the payment for [amount]. */
    fun onCtaClicked(amount: Double) {
        if (isPaymentRequired(amount)) paymentRequested.publish(Unit)
    }

    /**
     * Submits the order with [tender] (the chosen method's tender when null) for [amount]; with
     * [needsOrder], only once the priced order's token is there.
     */
    fun submitPayment(tender: TendersDTO?, amount: Double, needsOrder: Boolean) {
        if (needsOrder && session.current()?.orderToken == null) return
        submit { tender ?: tenders.value ?: tenderFor(chosenMethod(), amount) }
    }

    /** The wallet's answer: its token is tendered for [amount]. */
    fun onGooglePayResult(paymentData: PaymentData, amount: Double) {
        val token = runCatching {
            JSONObject(paymentData.toJson()).getJSONObject("paymentMethodData")
                .getJSONObject("tokenizationData").getString("token")
        }.getOrNull() ?: return
        submitPayment(
            TendersDTO(
                tenders = listOf(
                    TenderDTO(
                        amountToCharge = String.format(Locale.ROOT, "%.2f", amount),
                        type = "GOOGLE_PAY",
                        tokenType = "GOOGLE_PAY",
                        token = token,
                        challenge = ChallengeUrlDTO(challengeReturnUrl),
                    )
                ),
                paymentProviderType = null,
            ),
            amount,
            true
        )
    }

    /** The billing address was entered: the chosen method's tender carries it, for the order's total. */
    fun startPayment(amount: Double) = submit { order ->
        tenderFor(chosenMethod(), order.total.takeIf { it > 0.0 } ?: amount, paymentMethods.getBillingAddress())
    }

    /**
     * Goes on after the password was confirmed: with Google Pay chosen, its total is handed to
     * [onRequest] for the wallet's sheet; any other method's tender is submitted again.
     */
    fun prepareGooglePay(currencyCode: String, amount: Double, onRequest: (String) -> Unit) {
        if (chosenMethod()?.type == GOOGLE_PAY) {
            onRequest(String.format(Locale.ROOT, "%.2f", amount))
        } else {
            submit { order -> tenderFor(chosenMethod(), order.total.takeIf { it > 0.0 } ?: amount) }
        }
    }

    /** The wallet's payment task for that total; null when no request can be built for it. */
    fun createPaymentDataTask(totalPrice: String, currencyCode: String, countryCode: String): Task<PaymentData>? =
        gateway.buildPaymentDataRequest(totalPrice, currencyCode, countryCode, MerchantType.MOP)
            ?.let { gateway.createPaymentsClient(context).loadPaymentData(it) }

    fun setLoading(loading: Boolean) {
        inProgress.value = loading
    }

    private fun chosenMethod(): PaymentMethodModel? = methods.value.orEmpty().getOrNull(selectedMethod.value ?: 0)

    /**
     * Submits the tender for the priced order. Back from another screen (password, billing address)
     * the basket may be being priced again: the order as priced is waited for.
     */
    private fun submit(tender: suspend (CheckoutSession.PricedOrder) -> TendersDTO?) {
        work {
            val order = withTimeoutOrNull(PRICING_WAIT_MS) { session.observe().filterNotNull().first() } ?: return@work
            val token = order.orderToken ?: return@work
            val chosen = tender(order) ?: return@work
            val answer = submitOrder.execute(SubmitOrderUseCaseParams(order.storeId, token, chosen))
            val action = answer.requiredAction
            val submitted = answer.submitOrder
            when {
                action?.requiredAction == CONFIRM_PASSWORD -> tendersEvent.publish(chosen to true)
                action?.requiredAction == BILLING_ADDRESS -> billingAddressRequired.publish(Unit)
                action != null && !action.requiredAction.isNullOrEmpty() && action.requiredAction != "none" -> {
                    lastAction = action
                    challenges.postValue(SingleEvent(action))
                }
                submitted != null -> placed(submitted)
            }
        }
    }

    /** The challenge was passed: the intent confirms it and the order is placed. */
    fun confirmChallenge(confirmation: ChallengeConfirmationDTO) {
        val href = confirmation.intent?.href ?: lastAction?.intent?.href ?: return
        work { placed(orders.confirmChallenge(href, confirmation)) }
    }

    /** The currency the challenge is confirmed in. */
    fun currencyCode(): String = currencyCode

    fun countryCode(): String = context.getString(R.string.market_country)

    fun trackEvent(event: AnalyticsEvent, params: List<Pair<String, Any>>? = null) = logAnalyticsEvent(event, params)

    private suspend fun placed(order: SubmitOrderDTO) {
        cart.clearCart()
        session.clear()
        logAnalyticsEvent(AnalyticsEvent.Order.Flow.OrderSubmitted, listOf("store" to order.storeNumber))
        placed.postValue(SingleEvent(order))
        runCatching { sync.syncReceipts(0) }
    }

    private fun work(call: suspend () -> Unit) {
        inProgress.value = true
        launch(onComplete = { inProgress.value = false }, errorCall = { inProgress.value = false; it }) { call() }
    }

    /**
     * The tender charges the server's total to the chosen method; the pay button waits for it. With
     * no saved method the add button shows instead of the picker.
     */
    private fun publish(models: List<PaymentMethodModel>, index: Int, amount: Double) {
        val tender = tenderFor(models.getOrNull(index), amount)
        tenders.postValue(tender)
        uiConfig.postValue(
            PaymentOptionsUiConfig(
                isPaymentMethodSelectionVisible = models.isNotEmpty(),
                isAddPaymentMethodVisible = models.isEmpty(),
                isCtaEnabled = tender != null,
            )
        )
    }

    private fun tenderFor(method: PaymentMethodModel?, amount: Double, address: BillingAddressDTO? = null): TendersDTO? =
        method?.paymentMethodId?.takeIf { amount > 0.0 }?.let { id ->
            TendersDTO(
                tenders = listOf(
                    TenderDTO(
                        id = id,
                        amountToCharge = String.format(Locale.ROOT, "%.2f", amount),
                        type = "CARD",
                        challenge = ChallengeUrlDTO(challengeReturnUrl),
                        billingAddress = address,
                    )
                ),
                paymentProviderType = null,
            )
        }

    private companion object {
        /** What the backend's submission asks for besides 3-D Secure. */
        const val CONFIRM_PASSWORD = "confirm_password"
        const val BILLING_ADDRESS = "billing_address"
        const val GOOGLE_PAY = "google_pay"
        const val PRICING_WAIT_MS = 30_000L
    }
}
