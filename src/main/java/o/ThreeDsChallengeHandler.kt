/*
 * Routes each required action emitted by the view model to one of three paths: device data
 * collection, an in-app challenge view, or an activity started through the result launcher.
 * handleAction subscribes to the result stream with the fragment's view lifecycle owner, and the
 * companion's handleResult branches on the action type. Device data collection submits a session
 * request built from the collected id, the web view user agent and auto reload values. Both
 * challenge paths end in a confirmation sent by submit. Null results are ignored, and any other
 * action type does nothing after the waiting state is cleared.
 */
package o

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO

/**
 * Handles the device data collection and 3DS challenge required actions.
 *
 * @param urlRewriter URL rewriter passed on when preparing the web view
 * @param returnUrl   return URL sent with the device data session request
 * @param provider    [KeyProvider] supplying the key sent with the challenge confirmation
 * @param tracker     [ActionTracker] reporting the handled action types
 */
class ThreeDsChallengeHandler(
    private val urlRewriter: UrlRewriter,
    private val returnUrl: String,
    private val provider: KeyProvider,
    private val tracker: ActionTracker
) : RequiredActionHandler(ChallengeView.create(false)), LauncherActionHandler {

    /**
     * A new ChallengeResultContract is created on every access of this property.
     */
    override val contract: ActivityResultContract<Bundle, Pair<RequiredActionDTO, TendersDTO>>
        get() = ChallengeResultContract()

    override fun handleAction(viewModel: ActionRequest, fragment: Fragment, resultLauncher: ActivityResultLauncher<Bundle>?, merchantId: String) {
        // Because the subscription is tied to the fragment's view lifecycle, it stops when the
        // view is destroyed. Every emitted value goes to handleResult, including null.
        viewModel.requiredActionResult().observe(fragment.viewLifecycleOwner) { result ->
            handleResult(viewModel, fragment, this, resultLauncher, merchantId, result)
        }
    }

    companion object {
        private fun handleResult(
            viewModel: ActionRequest,
            fragment: Fragment,
            threeDsChallengeHandler: ThreeDsChallengeHandler,
            resultLauncher: ActivityResultLauncher<Bundle>?,
            merchantId: String,
            pair: Pair<RequiredActionDTO, TendersDTO>?
        ) {
            // A null result means there is nothing to handle, so the waiting state is left
            // untouched.
            if (pair == null) return
            val (requiredAction, tenders) = pair
            viewModel.clearWaiting()
            // A WebView is built only to read its default user agent string, which is sent in the
            // device data session id. This needs an attached fragment, because requireContext
            // throws otherwise.
            val userAgent = WebView(fragment.requireContext()).settings.userAgentString

            when (requiredAction.type) {
                RapidString.DEVICE_DATA_COLLECTION.action -> {
                    threeDsChallengeHandler.tracker.track(TrackingFlow.PAYMENT_CHECKOUT, RapidString.DEVICE_DATA_COLLECTION.action)
                    threeDsChallengeHandler.prepareWebView(fragment, threeDsChallengeHandler.urlRewriter)
                    // The callback receives the collection id. The session href falls back to an
                    // empty string when the action has no session.
                    threeDsChallengeHandler.collectDeviceData(fragment, requiredAction) { dataCollectionId ->
                        val sessionId = requiredAction.session?.href.orEmpty()
                        val deviceDataSessionId = DeviceDataSessionIdDTO(dataCollectionId, "text/html", userAgent)
                        // The auto reload limit and trigger amount are converted with toInt and
                        // fall back through orDefault. The enabled flag defaults to true when no
                        // profile is present.
                        viewModel.submitSession(
                            sessionId,
                            DeviceDataSessionIdRequestDTO(
                                deviceDataSessionId,
                                fragment.getString(AppResources.StringIds.deviceDataSource),
                                ChallengeUrlDTO(threeDsChallengeHandler.returnUrl),
                                requiredAction.autoReloadProfile()?.limit()?.toInt().orDefault(),
                                requiredAction.autoReloadProfile()?.triggerAmount?.toInt().orDefault(),
                                requiredAction.paymentMethodId.orEmpty(),
                                requiredAction.autoReloadProfile()?.isEnabled() ?: true,
                            ),
                            tenders
                        )
                    }
                }

                RapidString.THREE_DS_CHALLENGE.action ->
                    if (requiredAction.challengeDetails()?.url().isNullOrEmpty().not()) {
                        // runCatching covers both the tracking call and showing the view. If
                        // either throws, challengeFailed is true.
                        val challengeFailed = runCatching {
                            threeDsChallengeHandler.tracker.track(TrackingFlow.PAYMENT_CHECKOUT, RapidString.THREE_DS_CHALLENGE.action)
                            threeDsChallengeHandler.challengeView().show(
                                requiredAction.challengeDetails()?.title().orEmpty(),
                                requiredAction.challengeDetails()?.url().orEmpty(),
                                fragment.requireActivity()
                            ) { _, _, _ ->
                                submit(viewModel, requiredAction, threeDsChallengeHandler, tenders)
                            }
                        }.isFailure

                        // This makes sure a confirmation is still submitted when the view could
                        // not be shown.
                        if (challengeFailed) { // Otherwise the challenge callback submits it
                            submit(viewModel, requiredAction, threeDsChallengeHandler, tenders)
                        }
                    } else {
                        // When the challenge has no URL, it is handed to an activity instead. The
                        // action is tracked even if resultLauncher is null and nothing launches.
                        threeDsChallengeHandler.tracker.track(TrackingFlow.PAYMENT_CHECKOUT, RapidString.THREE_DS_CHALLENGE.action)
                        resultLauncher?.launch(ChallengeResultContract.createIntent(requiredAction, tenders, merchantId))
                    }
            }
        }

        private fun submit(
            viewModel: ActionRequest,
            requiredAction: RequiredActionDTO,
            threeDsChallengeHandler: ThreeDsChallengeHandler,
            tenders: TendersDTO
        ) {
            // The key is read from the provider at submit time, not when the action arrived.
            // Unlike the session request, the enabled flag stays nullable here, and the trigger
            // amount is truncated by toInt.
            viewModel.submitChallenge(
                ChallengeConfirmationDTO(
                    requiredAction.challengeDetails(),
                    threeDsChallengeHandler.provider.currentKey(),
                    requiredAction.session,
                    null,
                    requiredAction.paymentMethodId,
                    requiredAction.amount,
                    requiredAction.autoReloadProfile()?.triggerAmount?.toInt(),
                    requiredAction.autoReloadProfile()?.isEnabled(),
                    requiredAction.autoReloadProfile(),
                    requiredAction.card()
                ),
                tenders
            )
        }
    }
}
