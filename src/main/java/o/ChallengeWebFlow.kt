/*
 * Routes a required action from the payment view model to one of several paths: device-data
 * collection with or without an auto-reload profile, or a 3-D Secure challenge run either in-app
 * through the challenge service or through an activity-result launcher. bind registers an observer
 * on the view model's required-action stream, built from this flow, the launcher, the session id
 * and the tracker. The companion's public entry points forward to private dispatchers. Device-data
 * paths start a web flow and then post the collected payload back through the view model, while
 * challenge outcomes either publish a confirmation or show an error message.
 */
package o

import android.content.Context
import android.os.Bundle
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.ui.activities.BaseActivity

/**
 * Holds three values used by every device-data path: urlRewriter goes to startWebFlow, returnUrl
 * is wrapped in ChallengeUrlDTO, and settings supplies the session id that is also placed in
 * confirmations.
 */
class ChallengeWebFlow(
    private val urlRewriter: UrlRewriter,
    private val returnUrl: String,
    private val settings: ChallengeSettings
) : RequiredActionHandler(ChallengeService.create(false)), RequiredActionFlow.WithResult {
    /**
     * The Bundle this contract takes is the one ChallengeResultContract.createInput builds in the
     * 3DS branch that has no ACS URL.
     */
    override fun createContract(): ActivityResultContract<Bundle, ChallengeResult> = ChallengeResultContract()
    override fun bind(
        viewModel: PaymentViewModel,
        fragment: Fragment,
        launcher: ActivityResultLauncher<Bundle>?,
        sessionId: String,
        tracker: ActionTracker
    ) {
        // The observer is registered against the fragment's view lifecycle, so it follows the
        // view's lifetime rather than the fragment's.
        viewModel.observeRequiredAction().observe(
            fragment.viewLifecycleOwner,
            RequiredActionLauncherObserver(
                fragment,
                tracker,
                this,
                launcher,
                sessionId,
                viewModel
            ))
    }

    companion object {
        /**
         * The fourth argument is always null here. The trigger amount and enabled flag come from
         * the auto-reload profile and stay null when there is no profile.
         */
        private fun buildConfirmation(
            viewModel: PaymentViewModel,
            dto: RequiredActionDTO,
            flow: ChallengeWebFlow
        ) {
            viewModel.publishConfirmation(
                ChallengeConfirmationDTO(
                    dto.challengeDetails,
                    flow.settings.sessionId(),
                    dto.session,
                    null,
                    dto.paymentMethodId,
                    dto.amount,
                    dto.autoReloadProfile?.triggerAmount?.toInt(),
                    dto.autoReloadProfile?.isEnabled,
                    dto.autoReloadProfile,
                    dto.card
                )
            )
        }

        private fun dispatchUrl(
            fragment: Fragment,
            viewModel: PaymentViewModel,
            dto: RequiredActionDTO,
            flow: ChallengeWebFlow,
            context: Context,
            callback: ChallengeOutcome,
            detail: String
        ) {
            // A null request type and the CANCEL or NOACTION statuses do nothing. Only SUCCESS
            // publishes a confirmation, and only FAILURE, ERROR and TIMEOUT show an error.
            val request = callback.requestType()
            when (request) {
                null -> Unit
                ChallengeStatus.SUCCESS -> buildConfirmation(viewModel, dto, flow)
                ChallengeStatus.CANCEL,
                ChallengeStatus.NOACTION -> Unit
                ChallengeStatus.FAILURE,
                ChallengeStatus.ERROR,
                ChallengeStatus.TIMEOUT -> {
                    // show an error message on the hosting activity
                    (fragment.activity as? BaseActivity)?.let { activity ->
                        activity.showMessage(MessageText(), 500, MessageStyle.Kind.ERROR)
                    }
                }
            }
        }

        private fun dispatchAction(
            fragment: Fragment,
            tracker: ActionTracker,
            flow: ChallengeWebFlow,
            launcher: ActivityResultLauncher<Bundle>?,
            sessionId: String,
            viewModel: PaymentViewModel,
            dto: RequiredActionDTO?
        ) {
            // A null action ends dispatch before any WebView is created or any tracking happens.
            dto ?: return

            // A throwaway WebView supplies the default user agent for device-data payloads. It is
            // built before any branch, so it is created even for 3DS actions, and requireContext
            // throws if the fragment is not attached.
            val userAgentString = WebView(fragment.requireContext()).settings.userAgentString

            // autoreload required action
            if (dto.type == RequiredActionType.DEVICE_DATA_COLLECTION.action &&
                dto.autoReloadProfile != null && dto.card != null
            ) {
                // This branch needs both a profile and a card. A device-data action that has a
                // profile but no card matches none of the branches and only creates the WebView.
                tracker.track(
                    TrackingFlow.PAYMENT_CHECKOUT,
                    RequiredActionType.DEVICE_DATA_COLLECTION.action
                )
                NullSafety.letBoth(
                    dto.autoReloadProfile,
                    dto.card
                ) { autoReloadProfile, card ->
                    flow.startWebFlow(fragment, flow.urlRewriter)
                    // The web flow is started before the payload callback is registered. Each
                    // payload is sent as "text/html" together with the captured user agent.
                    flow.startFlow(fragment, dto) { payload ->
                        val autoreloadPayload = DeviceDataSessionIdDTO(
                            payload,
                            "text/html",
                            userAgentString
                        )
                        // Missing amounts go through NumberDefaults.orZero after toInt, which
                        // truncates if the amount is a fractional type (for example, 12.9 becomes
                        // 12). A missing payment method becomes "", and a missing enabled flag
                        // counts as true.
                        val deviceData = DeviceDataSessionIdRequestDTO(
                            autoreloadPayload,
                            flow.settings.sessionId(),
                            ChallengeUrlDTO(flow.returnUrl),
                            NumberDefaults.orZero(autoReloadProfile.amount?.toInt()),
                            NumberDefaults.orZero(autoReloadProfile.triggerAmount?.toInt()),
                            dto.paymentMethodId ?: "",
                            autoReloadProfile.isEnabled ?: true
                        )
                        // A missing session link is sent as an empty href rather than skipping the
                        // submission.
                        viewModel.submitAutoReloadDeviceData(
                            dto.session?.href ?: "",
                            deviceData,
                            dto.autoReloadProfile,
                            card
                        )
                    }
                }
                // everything without autoreload
            } else if (dto.type == RequiredActionType.DEVICE_DATA_COLLECTION.action &&
                dto.autoReloadProfile == null
            ) {
                // Device-data collection with no profile. This branch runs whether or not a card
                // is present.
                tracker.track(
                    TrackingFlow.PAYMENT_CHECKOUT,
                    RequiredActionType.DEVICE_DATA_COLLECTION.action
                )
                flow.startWebFlow(fragment, flow.urlRewriter)
                flow.startFlow(fragment, dto) { payload ->
                    val autoreloadPayload = DeviceDataSessionIdDTO(
                        payload,
                        "text/html",
                        userAgentString
                    )
                    // Without a profile, the trigger amount and enabled flag are sent as null, and
                    // the amount is taken straight from the action.
                    val deviceData = DeviceDataSessionIdRequestDTO(
                        autoreloadPayload,
                        flow.settings.sessionId(),
                        ChallengeUrlDTO(flow.returnUrl),
                        NumberDefaults.orZero(dto.amount),
                        null,
                        dto.paymentMethodId ?: "",
                        null
                    )
                    viewModel.submitDeviceData(
                        dto.session?.href ?: "",
                        deviceData
                    )
                }
            } else if (dto.type == RequiredActionType.THREE_DS_CHALLENGE.action &&
                dto.challengeDetails?.acsUrl
                    .isNullOrEmpty().not()
            ) {
                // Tracking and startChallenge share one runCatching, so an exception from either
                // shows the error message instead of propagating to the observer.
                runCatching {
                    tracker.track(
                        TrackingFlow.PAYMENT_CHECKOUT,
                        RequiredActionType.THREE_DS_CHALLENGE.action
                    )
                    // The branch condition guarantees a non-empty ACS URL, while a missing
                    // transaction id is passed as "". ChallengeUrlHandler receives the objects
                    // needed to act on the outcome later.
                    flow.challengeService().startChallenge(
                        dto.challengeDetails?.transactionId ?: "",
                        dto.challengeDetails?.acsUrl ?: "",
                        fragment.requireActivity(),
                        ChallengeUrlHandler(fragment, viewModel, dto, flow)
                    )
                }.onFailure {
                    (fragment.activity as? BaseActivity)?.let { activity ->
                        activity.showMessage(MessageText(), 500, MessageStyle.Kind.ERROR)
                    }
                }
            } else if (dto.type == RequiredActionType.THREE_DS_CHALLENGE.action &&
                dto.challengeDetails?.acsUrl.isNullOrEmpty()
            ) {
                // With a null or empty ACS URL, the challenge goes through the activity-result
                // launcher. If the launcher is null, the event is still tracked, but nothing is
                // launched.
                tracker.track(
                    TrackingFlow.PAYMENT_CHECKOUT,
                    RequiredActionType.THREE_DS_CHALLENGE.action
                )
                launcher?.launch(ChallengeResultContract.createInput(dto, sessionId))
            }
        }

        /**
         * A public entry point that forwards its arguments unchanged to dispatchAction.
         */
        fun launchDispatch(
            fragment: Fragment,
            tracker: ActionTracker,
            flow: ChallengeWebFlow,
            launcher: ActivityResultLauncher<Bundle>?,
            sessionId: String,
            viewModel: PaymentViewModel,
            dto: RequiredActionDTO?
        ) {
            dispatchAction(fragment, tracker, flow, launcher, sessionId, viewModel, dto)
        }

        /**
         * A public entry point that forwards a challenge outcome unchanged to dispatchUrl.
         */
        fun launchUrl(
            fragment: Fragment,
            viewModel: PaymentViewModel,
            dto: RequiredActionDTO,
            flow: ChallengeWebFlow,
            context: Context,
            callback: ChallengeOutcome,
            detail: String
        ) {
            dispatchUrl(fragment, viewModel, dto, flow, context, callback, detail)
        }
    }
}
