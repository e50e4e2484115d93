/*
 * An abstract view-model base runs a reload challenge sequence and reports outcomes through state
 * flows that the UI collects. requestChallenge and fetchReloadChallenge call remote sources inside
 * launchWithProgress and publish either a challenge result or a required action. confirmChallenge
 * either confirms through the challenge repository or loads a balance for the subclass. The
 * required-action and challenge observers clear their flow to null after each value.
 */
package o

import com.jaldara.emea.base_kmm.data.vo.AutoReloadProfileDTO
import com.jaldara.emea.base_kmm.data.vo.Card
import com.jaldara.emea.base_kmm.data.vo.CardBalanceDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

abstract class StreetViewPanoramaLocation(
    protected open val stamp: ReloadRepository,
    protected val remoteSource: RuntimeRemoteException,
    protected val loader: RoundCap,
    protected val requestSource: PolylineOptions,
    protected val challengeRepository: ChallengeRepository,
    dependencies: ViewModelDependencies,
    configuration: ViewModelConfiguration,
    settings: ILocationSourceDelegate
) :
    StreetViewPanoramaLink(dependencies, configuration, settings) {

    /**
     * Subclasses get the balance here when confirmChallenge has no auto-reload profile, or when
     * fetchReloadChallenge returns no required action.
     */
    abstract fun onBalanceLoaded(balance: CardBalanceDTO)

    /**
     * Null means nothing is pending, and observeChallenge sets it back to null after each value.
     */
    protected val challengeFlow = MutableStateFlow<ChallengeResult?>(null)
    protected val requiredActionFlow = MutableStateFlow<RequiredActionDTO?>(null)
    protected val resultFlow = MutableStateFlow<ReloadResult?>(null)

    fun observeRequiredAction(): MapFragment<RequiredActionDTO?> =
        requiredActionFlow
            .onEach { requiredAction ->
                requiredAction?.action?.let {
                    sendEvent(
                        AnalyticsEvent.Reload.RequiredAction,
                        listOf("requiredAction" to it)
                    )
                }
                // Each required action is handed out once, then the flow is reset.
                requiredActionFlow.value = null
            }
            .catchAsState()

    /**
     * Because the flow is cleared after each value, collectors see each challenge once and then
     * get a null.
     */
    fun observeChallenge(): MapFragment<ChallengeResult?> =
        challengeFlow
            .onEach { challengeFlow.value = null }
            .catchAsState()


    /**
     * filterNotNull drops the initial null, so collectors get only real results.
     */
    fun observeResults(): MapFragment<ReloadResult> =
        resultFlow
            .filterNotNull()
            .catchAsState()


    fun requestChallenge(
        hrefUrl: String,
        data: DeviceDataSessionIdRequestDTO,
        autoReloadProfileVO: AutoReloadProfileDTO?,
        card: Card,
    ) {
        launchWithProgress {
            val it = AutoReloadChallengeRequest(hrefUrl, data, card)

            requestSource.convertSpans(it).run {
                // With no challenge in the response, the response itself becomes the
                // ChallengeResult. Otherwise the returned challenge becomes a required action,
                // stamped with this request's risk, flowCounter, profile and card.
                if (challenge == null) {
                    challengeFlow.value = ChallengeResult(
                        toReloadChallenge(),
                        null
                    )
                } else {
                    requiredActionFlow.value = challenge!!.copy(
                        risk = data.risk,
                        flowCounter = data.flowCounter,
                        autoReloadProfileVO = autoReloadProfileVO,
                        payType = card
                    )
                }
            }
        }
    }

    fun confirmChallenge(confirmation: ChallengeConfirmationDTO) {
        launchWithProgress {
            when {
                // A non-null auto-reload profile selects repository confirmation. Without one, the
                // confirmation is used to load a balance for onBalanceLoaded.
                confirmation.autoReloadProfileVO != null ->
                    challengeFlow.value = challengeRepository.confirmChallenge(confirmation)

                else ->
                    loader.loadBalance(confirmation)
                        .run(::onBalanceLoaded)
            }
        }
    }

    fun fetchReloadChallenge(hrefUrl: String, data: DeviceDataSessionIdRequestDTO) {
        launchWithProgress {
            remoteSource.checkReloadChallenge(StampStyle(hrefUrl, data))
                .run {
                    // A required action takes precedence and gets the request's risk and
                    // flowCounter. The balance reaches onBalanceLoaded only when requiredAction is
                    // null.
                    requiredAction
                        ?.let {
                            requiredActionFlow.value = it.copy(
                                risk = data.risk,
                                flowCounter = data.flowCounter
                            )
                        }
                        ?: onBalanceLoaded(balance)
                }
        }
    }

}
