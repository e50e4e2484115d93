package o

import android.os.Bundle
import android.webkit.WebView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import com.google.firebase.analytics.FirebaseAnalytics
import com.jaldara.emea.base_kmm.data.vo.ChallengeConfirmationDTO
import com.jaldara.emea.base_kmm.data.vo.ChallengeResult
import com.jaldara.emea.base_kmm.data.vo.ChallengeUrlDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdDTO
import com.jaldara.emea.base_kmm.data.vo.DeviceDataSessionIdRequestDTO
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.base_kmm.data.vo.SessionDTO
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import java.util.Collections
import java.util.Locale

class ChallengeHandler(
    private val webClientConfig: WebClientConfig,
    private val tracker: AnalyticsTracker,
    private val returnUrl: String
) : PaymentContract {

    override val providerName: String = "torbetix"
    private val webClient = ThreeDsWebClient.create(false)
    private var paymentView: PaymentView? = null
    private lateinit var sessionCallback: SessionCallback

    /**
     * Each read returns a new contract instance.
     */
    override val resultContract: ActivityResultContract<Bundle, ChallengeResult?>
        get() = ChallengeResultContract()

    override fun observeSession(
        fragment: Fragment,
        owner: LifecycleOwner,
        onSession: (SessionDTO, Boolean) -> Unit
    ) {
        // The callback is stored before the view is built, because the builder below receives it
        // through withCallback.
        sessionCallback = object : SessionCallback {
            // Only the CARD entry is passed on; when the map has no CARD entry the session value
            // is null.
            override fun onSuccess(map: MutableMap<PaymentField, String>) {
                onSession(
                    SessionDTO(
                        map[PaymentField.CARD],
                        null
                    ), false
                )
            }

            override fun onError(exception: AccessCheckoutException) {
                // The error is logged only while the fragment has a context, but the alert is
                // still attempted.
                fragment.context?.let {
                    FirebaseAnalytics.getInstance(it).logEvent(
                        "SessionResponseListener",
                        Bundle().apply {
                            putString("error", exception.message)
                        }
                    )
                }

                (fragment.activity as? BaseActivity)?.showAlert(
                    AlertDialogModel(
                        AppResources.ResourceIdsTable.genericError,
                        AppResources.StringIds.errorMessage,
                        exception.message
                    )
                )
            }
        }
        // With no context the view is never built and paymentView stays null, so later calls to
        // updatePaymentMethod do nothing.
        fragment.context?.let {
            val config = AssetConfig(it)
            paymentView = PaymentSessionBuilder()
                .withKey(config.key)
                .withEnvironment(config.environment)
                .withCallback(sessionCallback)
                .build(fragment.requireContext())
                .withLifecycleOwner(owner)
                .create()
        }
    }

    override fun updatePaymentMethod(dto: PaymentMethodDTO) {
        // For example, expiryMonth 3 and expiryYear 2027 give "03/27".
        val cardNumber  = dto.cardNumber ?: ""
        // Month as two digits; the year keeps its last two digits only when it has four or more
        val cardExpDate = "${
            String.format(
                Locale.US,
                "%02d",
                dto.expiryMonth.asInt()
            )
        }/${
            dto.expiryYear.asInt().toString().let { full ->
                full.takeIf { it.length > 3 }?.substring(2, 4)
            }
        }"
        val cardHolder = dto.holderName ?: ""

        // Card details are dropped when observeSession has not produced a view.
        paymentView?.let { view ->
            val info = CardInfo.Builder()
                .withNumber(cardNumber)
                .withExpiry(cardExpDate)
                .withName(cardHolder)
                .build()
            val fields: MutableList<PaymentField> = Collections.singletonList(PaymentField.CARD)
            view.render(info, fields)
        }
    }

    override fun handleRequiredAction(
        fragment: Fragment,
        action: RequiredActionDTO,
        onSessionIdReady: (String, DeviceDataSessionIdRequestDTO) -> Unit,
        onChallengeConfirmed: (ChallengeConfirmationDTO) -> Unit,
        onNoAction: () -> Unit,
        challengeLauncher: ActivityResultLauncher<Bundle?>?,
        providerName: String
    ) {
        // Device data collection is checked first; any action type not matched here goes to
        // onNoAction.
        when {
            action.actionType == ChallengeType.DEVICE_DATA_COLLECTION.action -> {
                tracker.track(AnalyticsEvent.PAYMENT_CHECKOUT, ChallengeType.DEVICE_DATA_COLLECTION.action)
                // The user agent is read from a newly created WebView.
                val userAgent = WebView(fragment.requireContext())
                    .settings
                    .userAgentString

                webClient.loadHiddenFrame(fragment.requireContext().applicationContext, webClientConfig)

                val callback = object : ProcessorCallback {
                    override fun onResult(result: String?) {
                        // A null result ends here, so onSessionIdReady is never called and the
                        // flow does not continue.
                        result ?: return
                        val sessionHref = action.session?.href ?: ""

                        val deviceData = DeviceDataSessionIdDTO(
                            result,
                            "text/html",
                            userAgent!!
                        )
                        val transactionId = fragment.getString(AppResources.StringIds.transactionId)
                        val challengeUrl = ChallengeUrlDTO(returnUrl)
                        val amountMinor = action.amount.asInt()
                        val paymentMethodId = action.paymentMethodId ?: ""

                        val request = DeviceDataSessionIdRequestDTO(
                            deviceData,
                            transactionId,
                            challengeUrl,
                            amountMinor,
                            null,
                            paymentMethodId,
                            null,
                            null
                        )
                        onSessionIdReady(sessionHref, request)
                    }

                    override fun onRedirect(
                        outcome: ChallengeOutcome?,
                        responseBody: String
                    ) {
                        // Redirect outcomes need no handling here; any other outcome shows the
                        // generic error dialog.
                        if (outcome?.isRedirect.isTrue().not()) {
                            (fragment.activity as? BaseActivity)
                                ?.showErrorDialog(
                                    ErrorDisplayModel(),
                                    500,
                                    AppResources.ResourceIdsTable.genericError
                                )
                        }
                    }
                }

                webClient.loadUrl(
                    action.deviceDataCollection?.url ?: "",
                    callback
                )
            }

            // A challenge without a URL goes to the activity result launcher; when the launcher is
            // null nothing happens.
            action.actionType == ChallengeType.THREE_DS_CHALLENGE.action && action.challengeDetails?.url.isNullOrEmpty() -> {
                tracker.track(AnalyticsEvent.PAYMENT_CHECKOUT, ChallengeType.THREE_DS_CHALLENGE.action)
                // This passes the providerName parameter, which shadows the property of the same
                // name.
                challengeLauncher?.launch(
                    ChallengeResultContract.createInput(
                        action,
                        providerName
                    )
                )
            }

            // This is the reverse of the URL test above, so a challenge action always takes
            // exactly one of the two branches.
            action.actionType == ChallengeType.THREE_DS_CHALLENGE.action && !action.challengeDetails?.url.isNullOrEmpty() -> {
                // Exceptions thrown while starting the challenge, such as requireActivity on a
                // detached fragment, end in the generic error dialog instead of propagating.
                kotlin.runCatching {
                    tracker.track(AnalyticsEvent.PAYMENT_CHECKOUT, ChallengeType.THREE_DS_CHALLENGE.action)
                    val endpoint = action.challengeDetails?.paRequest ?: ""
                    val acctId = action.challengeDetails?.url ?: ""
                    val activity = fragment.requireActivity()
                    webClient.startChallenge(endpoint, acctId, activity) { _, outcome, _ ->
                        val status = outcome.resultType ?: return@startChallenge
                        when (status) {
                            // Only SUCCESS reaches confirmChallenge.
                            ChallengeStatus.SUCCESS -> confirmChallenge(
                                onChallengeConfirmed,
                                action,
                                fragment
                            )
                            ChallengeStatus.FAILURE,
                            ChallengeStatus.ERROR,
                            ChallengeStatus.TIMEOUT -> {
                                (fragment.activity as? BaseActivity)
                                    ?.showErrorDialog(
                                        ErrorDisplayModel(),
                                        500,
                                        AppResources.ResourceIdsTable.genericError
                                    )
                            }
                            // Cancel and no-action finish silently, with neither a confirmation
                            // nor an error.
                            ChallengeStatus.CANCEL,
                            ChallengeStatus.NOACTION -> Unit
                        }
                    }
                }.onFailure {
                    (fragment.activity as? BaseActivity)
                        ?.showErrorDialog(
                            ErrorDisplayModel(),
                            500,
                            AppResources.ResourceIdsTable.genericError
                        )
                }
            }

            else -> onNoAction.invoke()
        }
    }

    companion object {
        private fun confirmChallenge(
            onChallengeConfirmed: (ChallengeConfirmationDTO) -> Unit,
            requiredActionDTO: RequiredActionDTO,
            fragment: Fragment
        ) {
            val challengeDto =
                requiredActionDTO.challengeDetails

            // The transaction id comes from the same string resource as the device data request,
            // so both steps send the same value.
            onChallengeConfirmed(
                ChallengeConfirmationDTO(
                    challengeDto,
                    fragment.getString(AppResources.StringIds.transactionId),
                    requiredActionDTO.session,
                    null,
                    requiredActionDTO.paymentMethodId,
                    requiredActionDTO.amount,
                    requiredActionDTO.autoReloadProfile?.triggerAmount?.toInt(),
                    requiredActionDTO.autoReloadProfile?.isEnabled
                )
            )
        }
    }
}
