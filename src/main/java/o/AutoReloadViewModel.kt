package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.withContext

class AutoReloadViewModel(
    private val accountProviderRef: AccountProvider,
    cardRepository: CardRepository,
    paymentMethodsRepository: PaymentMethodsRepository,
    userRepository: UserRepository,
    private val autoReloadRepository: AutoReloadRepository,
    balanceRepository: BalanceRepository,
    private val analytics: AnalyticsTracker,
    sessionManager: SessionManager,
    errorHandler: ErrorHandler,
    resourceProvider: ResourceProvider,
    configProvider: ConfigProvider,
    localeProvider: LocaleProvider,
    connectivityMonitor: ConnectivityMonitor,
    crashReporter: CrashReporter
) : BasePaymentViewModel(
    paymentMethodsRepository,
    userRepository,
    balanceRepository,
    cardRepository,
    sessionManager,
    errorHandler,
    resourceProvider,
    configProvider,
    localeProvider,
    connectivityMonitor,
    crashReporter
) {
    /**
     * Starts as null so that flowStateB emits nothing until the first setEnabled.
     */
    private val flowStateA = MutableStateFlow<AutoReloadState?>(null)
    val flowStateB = toCommonStateFlow(flowStateA.filterNotNull())

    private var lastEnabled = false

    private var minAmount: Double = 0.0
    private var maxAmount: Double = 0.0
    private var lastAmount: Double = 0.0
    private var triggerAmount: Double = 0.0
    private var selectedPaymentId: String = ""
    @JvmField
    var autoReloadOn = false

    fun setMinAmount(value: Double) {
        minAmount = value
    }

    fun setMaxAmount(value: Double) {
        maxAmount = value
    }

    fun setLastAmount(value: Double) {
        lastAmount = value
    }

    fun setTriggerAmount(value: Double) {
        triggerAmount = value
    }

    fun setSelectedPaymentId(value: String) {
        selectedPaymentId = value
    }

    fun setEnabled(enabled: Boolean) {
        launchTask {
            // This is recorded before the state is emitted, so isAutoReloadChanged compares
            // against the value last applied here.
            lastEnabled = enabled
            val state = when (enabled) {
                false -> AutoReloadState.Disabled
                true -> AutoReloadState.Enabled(
                    loadPaymentMethods()
                )
            }
            flowStateA.value = state

            // The payment options are shown only when the enabled state has a loaded list. Empty
            // or disabled states show nothing.
            if (state is AutoReloadState.Enabled && state.paymentMethods() is PaymentMethodsState.Loaded) {
                withContext(Dispatchers.Main) {
                    showPaymentOptions(
                        (state.paymentMethods() as PaymentMethodsState.Loaded).items()
                    )
                }
            }
        }
    }

    /**
     * Handle a fresh list of payments. Returns the [PaymentMethodsState] to display.
     */
    override suspend fun onModelsLoaded(
        models: List<PaymentMethodModel>
    ): PaymentMethodsState {
        updatePaymentMethods(models)
        // Clears any earlier selection so a model from a previous list is not carried over. Only a
        // match from this list, or the first item, can become selected.
        selectedModel(null)
        if (models.isEmpty()) {
            return PaymentMethodsState.Empty
        }

        // If an existing card has auto reload selected, preselect it in received cards
        val selected = currentCard()
        if (selected?.hasAutoReloadProfile().orFalse()) {
            for (model in models) {
                if (model.getPaymentMethodIdSafe() == currentCard()?.autoReloadPaymentMethodId()) {
                    selectedModel(model)
                    break
                }
            }
        }

        // By this point the list is non-empty, so falling back to index 0 is always valid. A kept
        // selection is looked up by equality in this list.
        val selectedIndex = currentModel()?.let { indexOf ->
            models.indexOf(indexOf)
        } ?: run {
            selectedModel(models[0])
            0
        }

        return PaymentMethodsState.Loaded(
            models.map {
                PaymentMethodItem(
                    it.displayName().orEmpty(),
                    "SVC"
                )
            },
            selectedIndex
        )
    }

    fun updateFromCard() {
        // With no current card, auto reload counts as off.
        autoReloadOn = currentCard()?.isAutoReloadEnabled() ?: false
        setEnabled(autoReloadOn)
    }

    fun saveAutoReload(
        card: Card,
        enabled: Boolean
    ) {
        // The profile is built before the request is launched, so it holds the amounts and payment
        // method at call time. The same profile goes into the challenge state so the required
        // action can resend it.
        val profile = buildProfile(enabled)
        launchRequest {
            val result = autoReloadRepository.updateAutoReload(
                AutoReloadRequest(
                    card,
                    profile,
                    enabled
                )
            )

            // If there is a challenge, trigger required action
            result.requiredAction()?.let { action ->
                getState().value = action.copy(
                    formAutoReload = profile,
                    selectedCard = card
                )
            } ?: run {
                getStateAlt().value = UpdatedCardEvent(
                    result.card(),
                    null
                )
            }
        }
    }

    private fun buildProfile(enabled: Boolean): AutoReloadProfileDTO =
        AutoReloadProfileDTO(
            currentModel()?.getPaymentMethodIdSafe(),
            if (enabled) "enabled" else "disabled",
            minAmount,
            maxAmount,
            currentCard()?.cardNumber(),
            "Amount",
            accountProviderRef.accountReference()
        )

    fun notifyAnalytics(enabled: Boolean) {
        if (!enabled) analytics.trackEvent(
            "card_auto_reload_disabled",
            "card_auto_reload_"
        ) else analytics.trackEvent(
            "card_auto_reload_enabled",
            "card_auto_reload_"
        )
    }

    fun isAutoReloadChanged() = lastEnabled != autoReloadOn

    /**
     * Returns true if the toggle, either amount pair, or the selected display name differs. With
     * no selected model, the name compares as empty.
     */
    fun isPaymentSelected(): Boolean =
        when {
            isAutoReloadChanged() -> true
            lastAmount != minAmount -> true
            triggerAmount != maxAmount -> true
            else -> currentModel()?.displayName().orEmpty() != selectedPaymentId
        }

    override fun onCardBalanceLoaded(p0: CardBalanceDTO) {

    }
}
