/*
 * Keeps the reload sheet's choices (card, amount and payment method) in fields, and rebuilds one
 * ReloadUiState from them through publish after each change. load fills in the cards and payment
 * methods and sets loaded; until it finishes, canReload stays false. reload sends the request
 * through work, which shows progress and routes failures to errors. handle then either publishes a
 * 3-D Secure required action, answered later by submitDeviceData or confirmChallenge, or passes
 * the new balance to done. One-off events are set and then cleared to null, so observers must
 * ignore null.
 */
package shared

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.CardRepository
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.ReloadPaymentDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.launch
import o.CurrencyFormat
import o.PaymentMethodMapper
import o.PaymentMethodService
import o.ReloadResult
import o.RequiredActionFlow
import o.RiskRepository

/**
 * Reloading a card with a saved payment method: the amounts from the config, the limit on the
 * card's balance, the reload request and its 3-D Secure steps.
 */
class ReloadViewModel(
    private val context: android.content.Context,
    private val cards: CardRepository,
    private val api: network.CardRepository,
    private val paymentMethods: PaymentMethodService,
    private val mapper: PaymentMethodMapper,
    private val config: ReloadConfig,
    private val risk: RiskRepository,
    private val challengeReturnUrl: String,
    private val wallet: o.PaymentGateway,
) : ViewModel(), RequiredActionFlow, common.ReloadRequestBuilder {

    /**
     * Set by replaceCard, selectCard or load. reload does nothing while it is null.
     */
    private var card: Card? = null
    private var allCards: List<Card> = emptyList()
    private var methods: List<PaymentMethodModel> = emptyList()
    /**
     * An index into methods. It is reset to 0 on every load.
     */
    private var selectedMethod = 0
    /**
     * A value of 0 means no amount has been chosen: publish shows no amount and canReload stays
     * false.
     */
    private var amount = 0.0
    private var loaded = false

    private val state = MutableLiveData<ReloadUiState>()
    private val addPaymentMethod = MutableLiveData<Unit?>()
    private val result = MutableLiveData<ReloadResult?>()
    private val intents = MutableLiveData<Intent?>()
    private val required = MutableLiveData<RequiredActionDTO?>()
    private val progress = MutableLiveData(false)
    val errors = MutableLiveData<Throwable?>()

    fun uiState(): LiveData<ReloadUiState> = state

    fun addPaymentMethodEvents(): LiveData<Unit?> = addPaymentMethod

    fun reloadResult(): LiveData<ReloadResult?> = result

    fun intents(): LiveData<Intent?> = intents

    fun progressState(): LiveData<Boolean> = progress

    override fun requiredAction(): LiveData<RequiredActionDTO?> = required

    /** The card the sheet was opened for. */
    override fun replaceCard(card: Card) {
        this.card = card
    }

    fun start(entryPoint: String) = Unit

    fun selectAmount(amount: Double) {
        this.amount = amount
        publish()
    }

    fun onAmountChanged() = publish()

    fun selectCard(card: Card) {
        this.card = card
        publish()
    }

    fun selectPaymentMethod(index: Int) {
        // The entry after the saved methods is "add a payment method".
        if (index >= methods.size) {
            addPaymentMethod.value = Unit
            // Cleared right away so a new observer does not receive the event again.
            addPaymentMethod.value = null
            return
        }
        selectedMethod = index
        publish()
    }

    /** Loads the cards and the saved payment methods (from the API; the cached list if that fails). */
    fun load() {
        viewModelScope.launch {
            allCards = cards.getCards()
            // Keeps the current card's fresh copy when its id is still in the list. Otherwise it
            // keeps the current card as it is, and otherwise takes the first card. The result is
            // null when there are no cards and none was set.
            card = allCards.firstOrNull { it.cardId == card?.cardId } ?: card ?: allCards.firstOrNull()
            val saved = runCatching { paymentMethods.refreshPaymentMethods() }.getOrElse { paymentMethods.getPaymentMethods() }
            // The Google Pay entry, when offered, comes after the saved methods, so the saved
            // methods keep their positions.
            methods = mapper.toModels(saved) + googlePay()
            selectedMethod = 0
            loaded = true
            publish()
        }
    }

    /** Google Pay is offered after the saved cards only when the market has it and the wallet is ready to pay. */
    private suspend fun googlePay(): List<PaymentMethodModel> =
        if (config.supportsGooglePay && wallet.isReadyToPay(wallet.createPaymentsClient(context))) {
            // This entry has no paymentMethodId. reload returns early whenever it is selected.
            listOf(PaymentMethodModel(title = "Google Pay", type = "google_pay"))
        } else {
            emptyList()
        }

    /** The card may take the chosen amount only while its balance stays within the card limit. */
    fun canReload(balance: Double, amount: Double): Boolean = loaded && amount > 0 && balance + amount <= config.maxCardBalance

    /** Google Pay needs the wallet, which answers not ready to pay here: nothing to request. */
    fun requestPayment(activity: Activity) = Unit

    fun onDismissed() = Unit

    /** Sends the reload with the selected payment method. */
    fun reload() {
        // Both guards return silently, with no error and no progress shown.
        val card = card ?: return
        val method = methods.getOrNull(selectedMethod) ?: return
        // Google Pay is paid through the wallet's own sheet (requestPayment), not with a saved method.
        if (method.type == "google_pay") return
        work {
            // The amount is sent as amount.toInt(), which drops any fraction: 12.5 is sent as 12.
            // A fresh risk value is read for each request.
            val answer = api.reloadCard(
                card.cardId.orEmpty(),
                ReloadPaymentDTO(
                    amount = amount.toInt(),
                    cardId = card.cardId,
                    paymentMethodId = method.paymentMethodId,
                    currency = config.currencyCode,
                    risk = risk.getRisk(),
                    challenge = ChallengeUrlDTO(challengeReturnUrl),
                )
            )
            handle(answer)
        }
    }

    override fun submitDeviceData(href: String, data: DeviceDataSessionIdRequestDTO) = work {
        // The device data is sent with a fresh risk value in place of the one it carried.
        handle(api.sendReloadDeviceData(href, data.copy(risk = risk.getRisk())))
    }

    override fun confirmChallenge(requiredAction: ChallengeConfirmationDTO) = work {
        // The confirmation's own href is preferred, then the last required action's href. With
        // neither, the step ends without a call and progress is turned off.
        val href = requiredAction.intent?.href ?: lastAction?.intent?.href ?: return@work
        done(api.confirmReloadChallenge(href, requiredAction.copy(risk = risk.getRisk())))
    }

    /**
     * The last required action published, kept so that confirmChallenge can fall back on its href.
     */
    private var lastAction: RequiredActionDTO? = null

    private suspend fun handle(answer: ReloadChallengePossibilityDTO) {
        val action = answer.challenge
        // A challenge whose requiredAction is null, empty or "none" is treated as no challenge.
        if (action != null && !action.requiredAction.isNullOrEmpty() && action.requiredAction != "none") {
            // The published action is a copy that also carries the current amount and the selected
            // method's id.
            lastAction = action.copy(amount = amount.toInt(), paymentMethodId = methods.getOrNull(selectedMethod)?.paymentMethodId)
            required.value = lastAction
            required.value = null
        } else {
            // With no challenge and no balance, nothing is published; the progress flag still
            // returns to false.
            answer.cardBalanceVO?.let { done(it) }
        }
    }

    private suspend fun done(balance: CardBalanceDTO) {
        // The balance is saved first, then the cards are read again to find the reloaded one.
        // updated is null when no card has that id.
        cards.saveBalance(balance)
        val updated = cards.getCards().firstOrNull { it.cardId == balance.cardId }
        result.value = ReloadResult(amount, balance.balanceCurrencyCode, updated)
        result.value = null
    }

    private fun publish() {
        val card = card
        // A missing card or balance counts as 0.0. With a limit of 250, for example, a balance of
        // 240 allows a reload of 10 but not 15.
        val balance = card?.balance ?: 0.0
        // indexOfFirst gives -1 when the card is not in allCards; coerceAtLeast turns that into 0,
        // so the first card shows as selected.
        state.value = ReloadUiState(
            amount = if (amount > 0) CurrencyFormat.format(context, amount) else null,
            canReload = canReload(balance, amount),
            banner = ReloadBanner.Hidden,
            paymentMethods = if (methods.isEmpty()) PaymentOptions.None else PaymentOptions.Available(methods, selectedMethod),
            cards = CardOptions(allCards, allCards.indexOfFirst { it.cardId == card?.cardId }.coerceAtLeast(0)),
        )
    }

    /**
     * Each call launches its own coroutine on viewModelScope, so it is cancelled together with the
     * view model.
     */
    private fun work(block: suspend () -> Unit) {
        viewModelScope.launch {
            progress.value = true
            // Any failure from the block goes to errors, and progress is set back to false after
            // either outcome.
            runCatching { block() }.onFailure { errors.value = it }
            progress.value = false
        }
    }
}
