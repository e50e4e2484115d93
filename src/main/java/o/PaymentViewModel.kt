package o

import com.jaldara.emea.base_kmm.data.model.PaymentMethodModel
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethod
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

class PaymentViewModel(
    private val paymentRepository: RequiredActionPoller,
    private val sessionFetcher: SessionFetcher,
    private val challengeConfirmer: ChallengeConfirmer,
    private val paymentMethodMapper: PaymentMethodMapper2,
    private val paymentMethodSaver: PaymentMethodSaver,
    dispatcherProvider: DispatcherProvider,
    settings: SettingsSource
) : BaseViewModel(settings, dispatcherProvider) {

    private val resetTrigger = MutableStateFlow<Unit?>(null)
    private val requiredActionFlow = MutableStateFlow<RequiredActionDTO?>(null)
    /**
     * This stays null until the first mapping finishes. paymentMethods filters nulls, so
     * collectors get nothing before then.
     */
    private val paymentMethodFlow = MutableStateFlow<PaymentMethod?>(null)

    /**
     * CombinedState flow object responsible for emitting multiple sources as one
     */
    private val combinedState: StateWrapper<CombinedState> = shareState(
        combine(
            loadingState(),
            errorEvents(),
            ::CombinedState
        )
    )

    /**
     * Retrieves the [CombinedState] built from the base view model's flows.
     */
    override fun baseState(): StateWrapper<CombinedState> {
        // This is the single instance built at construction, so every caller shares one combined
        // flow.
        return combinedState
    }

    /**
     * Emits the reset trigger and clears it again after each emission.
     */
    val resetEvents: StateWrapper<Unit?>
        get() = shareState(
            resetTrigger.onEach {
                // A MutableStateFlow ignores an assignment equal to its current value, so it goes
                // back to null here. That lets the next Unit emit again. Collectors also see this
                // null after each trigger.
                resetTrigger.value = null
            }
        )

    /**
     * Retrieves the payment method state, ignoring any null values.
     */
    val paymentMethods: StateWrapper<PaymentMethod>
        get() = shareState(
            paymentMethodFlow.filterNotNull()
        )

    /**
     * Retrieves the required action state and clears it again after each emission.
     */
    val requiredActions: StateWrapper<RequiredActionDTO?>
        get() = shareState(
            requiredActionFlow.onEach {
                // Clearing to null makes each required action a one-shot event. An identical
                // action set later still emits, and collectors receive the null that follows.
                requiredActionFlow.value = null
            }
        )

    /**
     * Receives a [PaymentMethodModel] and calls the [PaymentMethodMapper2] to map to a
     * model object of [PaymentMethod]
     *
     * Provides the [PaymentMethod] model to the backing MutableStateFlow
     */
    fun submitPaymentModel(paymentMethodModel: PaymentMethodModel) {
        launchWithProgress {
            paymentMethodFlow.value =
                paymentMethodMapper.mapModel(paymentMethodModel)
        }
    }

    /**
     * Receives a [PaymentMethodDTO] and calls [RequiredActionPoller] for the required action
     * response. Provides the required action response to the backing MutableStateFlow
     */
    fun savePaymentMethod(dto: PaymentMethodDTO) =
        launchJob(LaunchType.Payment.RequiredAction) {
            requiredActionFlow.value =
                paymentRepository.pollRequiredAction(dto)
        }

    /**
     * Requests a session for [hrefUrl] with [data] and then fires the reset trigger.
     *
     * A Throwable that is a [RequiredActionDTO] is provided to the backing MutableStateFlow;
     * the Throwable itself is passed on unchanged.
     */
    fun fetchSession(hrefUrl: String, data: DeviceDataSessionIdRequestDTO) {
        launchWithProgress(
            interception = { throwable ->
                if (throwable is RequiredActionDTO) {
                    // A RequiredActionDTO raised as a failure is routed to requiredActions. Any
                    // throwable, matching or not, is returned unchanged.
                    requiredActionFlow.value = throwable
                }
                throwable
            }
        ) {
            sessionFetcher.requestSession(
                SessionFetcher.Request(
                    hrefUrl, data
                )
            )
            // This runs only if requestSession returns without throwing, so a failed request never
            // fires the reset.
            resetTrigger.value = Unit
        }
    }

    /**
     * Receives a [ChallengeConfirmationDTO] and provides it to the [ChallengeConfirmer] used to
     * confirm the challenge
     */
    fun confirmChallenge(requiredAction: ChallengeConfirmationDTO) {
        launchWithProgress {
            challengeConfirmer.confirm(requiredAction)
            // This is reached only after confirm completes without throwing.
            resetTrigger.value = Unit
        }
    }

    /**
     * Receives a [PaymentMethodDTO] and provides it to the [PaymentMethodSaver] which saves a
     * payment method
     */
    fun savePaymentDetails(paymentMethodDto: PaymentMethodDTO) =
        launchJob(LaunchType.Payment.SavePaymentMethod) {
            paymentMethodSaver.save(paymentMethodDto)
            // The reset fires only after save completes without throwing.
            resetTrigger.value = Unit
        }
}
