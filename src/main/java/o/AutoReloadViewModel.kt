/*
 * Backs a card's auto-reload settings screen. setEnabled loads saved payment methods into an
 * AutoReloadState, and the setters record the amounts and selection the user picks. saveAutoReload
 * builds a profile and sends it through work, which toggles progressState and routes failures to
 * errors. A response either raises a challenge through requiredAction, continued by
 * submitDeviceData and confirmChallenge, or ends in updated, which stores the card and emits a
 * one-shot event. hasChanges compares the current choices against the values the sheet opened
 * with.
 */
package o

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.Analytics
import app.CardRepository
import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.AutoReloadChallengePossibilityDTO
import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.launch
import shared.PaymentOptions

/** Auto reload on or off; when on, the saved payment methods to choose from. */
sealed class AutoReloadState {
    object Disabled : AutoReloadState()
    data class Enabled(val paymentOptions: PaymentOptions) : AutoReloadState()
}

/** A card whose auto-reload profile changed. */
data class UpdatedCardEvent(val card: Card?, val message: String?)

/**
 * cardRepository applies, disables and stores auto-reload on cards, while api carries the
 * device-data and challenge-confirmation follow-up calls.
 */
class AutoReloadViewModel(
    private val cardRepository: CardRepository,
    private val api: network.CardRepository,
    private val paymentMethodService: PaymentMethodService,
    private val mapper: PaymentMethodMapper,
    private val analytics: Analytics,
    private val risk: RiskRepository,
    private val currency: String,
    private val challengeReturnUrl: String,
) : ViewModel(), RequiredActionFlow, common.ReloadRequestBuilder {
    /**
     * Null until the first setEnabled.
     */
    private val state = MutableLiveData<AutoReloadState>()
    val autoReloadState: LiveData<AutoReloadState> = state
    /**
     * updatedCard and requiredActions are set and then reset to null straight away, so a value
     * reaches current observers once and a later observer only sees null.
     */
    private val updatedCard = MutableLiveData<UpdatedCardEvent?>()
    private val requiredActions = MutableLiveData<RequiredActionDTO?>()
    private val selectedModel = MutableLiveData<PaymentMethodModel?>()
    private val progress = MutableLiveData(false)
    val errors = MutableLiveData<Throwable?>()

    /**
     * Written inside the coroutine that setEnabled launches, not at call time, and compared with
     * autoReloadOn by isAutoReloadChanged.
     */
    private var lastEnabled = false
    private var card: Card? = null
    private var models: List<PaymentMethodModel> = emptyList()
    /**
     * Only the enable path sets this, and handle attaches it to any challenge so the follow-up can
     * carry the requested profile.
     */
    private var pendingProfile: AutoReloadProfileDTO? = null

    private var reloadAmount: Double = 0.0
    private var triggerAmount: Double = 0.0
    private var initialReloadAmount: Double = 0.0
    private var initialTriggerAmount: Double = 0.0
    private var selectedPaymentId: String = ""
    @JvmField
    var autoReloadOn = false

    /** The card returned after a change (auto reload on with its profile, or off). */
    val cardUpdates: LiveData<UpdatedCardEvent?> get() = updatedCard

    val selectedPaymentMethod: LiveData<PaymentMethodModel?> get() = selectedModel

    val progressState: LiveData<Boolean> get() = progress

    override fun requiredAction(): LiveData<RequiredActionDTO?> = requiredActions

    fun setCard(card: Card) {
        this.card = card
    }

    override fun replaceCard(card: Card) = setCard(card)

    fun currentCard(): Card? = card

    /** The selected reload amount. */
    fun setReloadAmount(value: Double) {
        reloadAmount = value
    }

    /** The selected trigger amount. */
    fun setTriggerAmount(value: Double) {
        triggerAmount = value
    }

    /** The reload amount the sheet opened with. */
    fun setInitialReloadAmount(value: Double) {
        initialReloadAmount = value
    }

    /** The trigger amount the sheet opened with. */
    fun setInitialTriggerAmount(value: Double) {
        initialTriggerAmount = value
    }

    fun setSelectedPaymentId(value: String) {
        selectedPaymentId = value
    }

    fun selectPaymentMethodAt(index: Int) {
        // An index outside models clears the selection instead of throwing.
        selectedModel.value = models.getOrNull(index)
    }

    fun setEnabled(enabled: Boolean) {
        viewModelScope.launch {
            lastEnabled = enabled
            state.value = when (enabled) {
                false -> AutoReloadState.Disabled
                true -> AutoReloadState.Enabled(loadPaymentMethods())
            }
        }
    }

    /** The saved payment methods; the card's auto-reload method is preselected, else the first. */
    private suspend fun loadPaymentMethods(): PaymentOptions {
        // If the refresh throws, the method falls back to getPaymentMethods; a failure there is
        // not caught here.
        val saved = runCatching { paymentMethodService.refreshPaymentMethods() }.getOrElse { paymentMethodService.getPaymentMethods() }
        models = mapper.toModels(saved)
        // Clearing first stops a model from an earlier list staying selected when nothing in the
        // new list matches.
        selectedModel.value = null
        if (models.isEmpty()) {
            return PaymentOptions.None
        }

        // If an existing card has auto reload selected, preselect it in received cards
        val selected = currentCard()
        if (selected?.isAutoReloadEnabled() == true) {
            models.firstOrNull { it.getPaymentMethodIdSafe() == selected.paymentMethodId }?.let { selectedModel.value = it }
        }

        // By this point the list is non-empty, so falling back to index 0 is always valid.
        val selectedIndex = selectedModel.value?.let { models.indexOf(it) } ?: run {
            selectedModel.value = models[0]
            0
        }
        return PaymentOptions.Available(models, selectedIndex)
    }

    fun updateFromCard() {
        // A missing card counts as auto reload off.
        autoReloadOn = currentCard()?.isAutoReloadEnabled() ?: false
        setEnabled(autoReloadOn)
    }

    fun saveAutoReload(
        card: Card,
        enabled: Boolean
    ) {
        // The profile is built before the request is launched, so it holds the amounts and payment
        // method at call time.
        val profile = buildProfile(enabled)
        notifyAnalytics(enabled)
        work {
            if (enabled) {
                // Set before the request so handle can attach the profile if the answer is a
                // challenge.
                pendingProfile = profile
                handle(card, cardRepository.applyAutoReload(card, profile))
            } else {
                updated(cardRepository.disableAutoReload(card).card)
            }
        }
    }

    override fun submitDeviceData(href: String, data: DeviceDataSessionIdRequestDTO) = work {
        // Without a current card, no device data is sent and the work ends without an error.
        val card = card ?: return@work
        handle(card, api.sendAutoReloadDeviceData(href, data.copy(risk = risk.getRisk())))
    }

    override fun confirmChallenge(requiredAction: ChallengeConfirmationDTO) = work {
        val href = requiredAction.intent?.href ?: return@work
        val profile = api.confirmAutoReloadChallenge(href, requiredAction.copy(risk = risk.getRisk()))
        // Applies the confirmed profile to a copy of the current card; with no card, updated gets
        // null, emits an event with a null card and keeps the old card.
        updated(card?.copy()?.also { it.applyAutoReloadProfile(profile) })
    }

    private suspend fun handle(card: Card, answer: AutoReloadChallengePossibilityDTO) {
        val action = answer.challenge
        // If there is a challenge, trigger required action
        if (action != null && !action.requiredAction.isNullOrEmpty() && action.requiredAction != "none") {
            requiredActions.value = action.copy(autoReloadProfileVO = pendingProfile, card = card)
            requiredActions.value = null
        } else {
            updated(card.copy().also { it.applyAutoReloadProfile(answer.autoReloadProfileVO) })
        }
    }

    private suspend fun updated(card: Card?) {
        card?.let { cardRepository.saveCard(it) }
        // A null card leaves the previously held card in place.
        this.card = card ?: this.card
        updatedCard.value = UpdatedCardEvent(card, null)
        updatedCard.value = null
    }

    /**
     * Arguments are positional: the selected method's id (null if nothing is selected), the status
     * string, both amounts, the card id, the fixed "Amount" value and the currency.
     */
    private fun buildProfile(enabled: Boolean): AutoReloadProfileDTO =
        AutoReloadProfileDTO(
            selectedModel.value?.getPaymentMethodIdSafe(),
            if (enabled) "enabled" else "disabled",
            reloadAmount,
            triggerAmount,
            currentCard()?.cardId,
            "Amount",
            currency
        )

    fun notifyAnalytics(enabled: Boolean) {
        if (!enabled) analytics.trackEvent("card_auto_reload_disabled") else analytics.trackEvent("card_auto_reload_enabled")
    }

    fun isAutoReloadChanged() = lastEnabled != autoReloadOn

    /**
     * Example: with reload and trigger amounts unchanged and the selected model's displayName
     * equal to selectedPaymentId, the result is false. Note that the display name, not the id, is
     * compared.
     */
    fun hasChanges(): Boolean =
        when {
            isAutoReloadChanged() -> true
            initialReloadAmount != reloadAmount -> true
            initialTriggerAmount != triggerAmount -> true
            else -> selectedModel.value?.displayName().orEmpty() != selectedPaymentId
        }

    /**
     * runCatching keeps any exception from skipping the final line, so progress always returns to
     * false after the block, whether it succeeds or fails.
     */
    private fun work(block: suspend () -> Unit) {
        viewModelScope.launch {
            progress.value = true
            runCatching { block() }.onFailure { errors.value = it }
            progress.value = false
        }
    }
}
