/*
 * Turns a card payment method into a session with the torbetix checkout SDK, then carries out the
 * 3-D Secure steps the backend returns for the payment. observeSession must run first: it builds
 * the PaymentView and the SessionCallback, and updatePaymentMethod or createSession then render
 * card details into that view, whose callback hands the card session back to the caller.
 * handleRequiredAction picks one branch per RequiredActionDTO. Device data collection runs in a
 * hidden web frame and ends in onSessionIdReady. A challenge goes either to the app's challenge
 * screen through a launcher or to the SDK's own challenge flow. bind feeds each action a
 * RequiredActionFlow emits into that dispatcher.
 */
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
import com.jaldara.uk.R
import com.torbetix.access.checkout.CardInfo
import com.torbetix.access.checkout.PaymentField
import com.torbetix.access.checkout.PaymentSessionBuilder
import com.torbetix.access.checkout.PaymentView
import com.torbetix.access.checkout.SessionCallback
import com.torbetix.access.checkout.client.api.exception.AccessCheckoutException
import threeds.ChallengeOutcome
import threeds.ChallengeStatus
import threeds.ProcessorCallback
import threeds.ThreeDsWebClient
import threeds.WebClientConfig
import java.util.Collections
import java.util.Locale

/**
 * Keeps the PaymentView and SessionCallback between calls, so one instance should serve one
 * fragment's checkout from observeSession onward.
 */
class ChallengeHandler(
    private val webClientConfig: WebClientConfig,
    private val tracker: app.Analytics,
    private val returnUrl: String
) {

    /**
     * handleRequiredAction takes its own providerName parameter, which hides this property inside
     * that method.
     */
    val providerName: String = "torbetix"
    private val webClient = ThreeDsWebClient.create(false)
    /**
     * Stays null until observeSession runs while the fragment has a context, and
     * updatePaymentMethod does nothing while it is null.
     */
    private var paymentView: PaymentView? = null
    private lateinit var sessionCallback: SessionCallback

    /**
     * Each read builds a new ChallengeResultContract.
     */
    val resultContract: ActivityResultContract<Bundle, ChallengeResult>
        get() = ChallengeResultContract()

    fun observeSession(
        fragment: Fragment,
        owner: LifecycleOwner,
        onSession: (SessionDTO, Boolean) -> Unit
    ) {
        sessionCallback = object : SessionCallback {
            override fun onSuccess(map: MutableMap<PaymentField, String>) {
                // The session DTO gets only the CARD entry of the SDK map, which is null if the
                // SDK left it out, and the flag is always false.
                onSession(
                    SessionDTO(
                        map[PaymentField.CARD],
                        null
                    ), false
                )
            }

            override fun onError(exception: AccessCheckoutException) {
                // The failure is logged to Firebase only while the fragment is attached. The alert
                // appears only when the host activity is a BaseActivity.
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
                        titleResId = R.string.payment_error,
                        message = exception.message
                    )
                )
            }
        }
        // If the fragment has no context, no view is built and paymentView keeps its previous
        // value.
        fragment.context?.let {
            // The tokenizer is the backend's (api_base_url + "tokenizer"); the key reads back empty.
            paymentView = PaymentSessionBuilder()
                .withKey("")
                .withEnvironment(it.getString(R.string.api_base_url) + "tokenizer")
                .withCallback(sessionCallback)
                .build(fragment.requireContext())
                .withLifecycleOwner(owner)
                .create()
        }
    }

    fun updatePaymentMethod(dto: PaymentMethodDTO) {
        // Missing fields become empty strings. Missing month or year becomes 0, so a DTO with
        // neither gives the expiry "00/00".
        val cardNumber  = dto.accountNumber ?: ""
        // Month as two digits; the year keeps its last two digits only when it has four or more
        val cardExpDate = "${
            String.format(
                Locale.US,
                "%02d",
                dto.expirationMonth ?: 0
            )
        }/${
            (dto.expirationYear ?: 0).toString().let { full ->
                full.takeIf { it.length > 3 }?.substring(2, 4) ?: full.takeLast(2).padStart(2, '0')
            }
        }"
        // Expiry traces: month 3 and year 2027 give "03/27", year 12345 gives "34" from
        // substring(2, 4), year 123 gives "23", and year 5 gives "05" through padStart.
        val cardHolder = dto.fullName ?: ""

        // Rendering the card is what starts tokenisation. The result comes back through the
        // SessionCallback set in observeSession, not through a return value.
        paymentView?.let { view ->
            val info = CardInfo.Builder()
                .withNumber(cardNumber)
                .withExpiry(cardExpDate)
                .withName(cardHolder)
                .build()
            // Only the CARD field is requested, and that is the only entry onSuccess reads back.
            val fields: MutableList<PaymentField> = Collections.singletonList(PaymentField.CARD)
            view.render(info, fields)
        }
    }

    fun handleRequiredAction(
        fragment: Fragment,
        action: RequiredActionDTO,
        onSessionIdReady: (String, DeviceDataSessionIdRequestDTO) -> Unit,
        onChallengeConfirmed: (ChallengeConfirmationDTO) -> Unit,
        onNoAction: () -> Unit,
        challengeLauncher: ActivityResultLauncher<Bundle?>?,
        providerName: String
    ) {
        // Branches are tried in order and the first match wins. The two challenge branches split
        // on whether challenge.url is null or empty.
        when {
            action.requiredAction == ChallengeType.DEVICE_DATA_COLLECTION.action -> {
                tracker.trackEvent("payment_checkout:" + ChallengeType.DEVICE_DATA_COLLECTION.action)
                // A throwaway WebView is built only to read the device's default user agent and is
                // destroyed right away.
                val userAgent = WebView(fragment.requireContext())
                    .let { view -> view.settings.userAgentString.also { view.destroy() } }

                // The hidden frame is loaded before loadUrl so the collection page has a frame to
                // run in.
                webClient.loadHiddenFrame(fragment.requireContext().applicationContext, webClientConfig)

                val callback = object : ProcessorCallback {
                    override fun onResult(result: String?) {
                        // A null result ends the step silently, with no request and no alert.
                        result ?: return
                        val sessionHref = action.intent?.href ?: ""

                        val deviceData = DeviceDataSessionIdDTO(
                            result,
                            "text/html",
                            userAgent!!
                        )
                        // The request's second field is filled from the currencyCode string
                        // resource. The same resource is used in confirmChallenge.
                        val transactionId = fragment.getString(R.string.currencyCode)
                        val challengeUrl = ChallengeUrlDTO(returnUrl)
                        // Missing amount or payment method id fall back to 0 and an empty string
                        // rather than stopping the request.
                        val amountMinor = action.amount ?: 0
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
                        // The intent's href goes out with the request, or an empty string when the
                        // action has no intent.
                        onSessionIdReady(sessionHref, request)
                    }

                    override fun onRedirect(
                        outcome: ChallengeOutcome?,
                        responseBody: String
                    ) {
                        // The alert appears only when the outcome is null or not a redirect. A
                        // redirect outcome is left to the web client.
                        if (outcome?.isRedirect != true) {
                            (fragment.activity as? BaseActivity)
                                ?.showAlert(AlertDialogModel(titleResId = R.string.payment_error, message = responseBody))
                        }
                    }
                }

                // A missing collection URL is passed on as an empty string.
                webClient.loadUrl(
                    action.deviceDataCollection?.url ?: "",
                    callback
                )
            }

            // A challenge with the issuer page's URL is shown by the app's challenge screen (its form
            // posts to that URL); when the launcher is null nothing happens.
            action.requiredAction == ChallengeType.THREE_DS_CHALLENGE.action && !action.challenge?.url.isNullOrEmpty() -> {
                // The event is tracked even when the launcher is null and no screen opens.
                tracker.trackEvent("payment_checkout:" + ChallengeType.THREE_DS_CHALLENGE.action)
                // The bundle carries the action and the providerName parameter, which bind fills
                // with its title argument.
                challengeLauncher?.launch(
                    ChallengeResultContract.toBundle(
                        action,
                        providerName
                    )
                )
            }

            // This is the reverse of the URL test above, so a challenge action always takes
            // exactly one of the two branches: without a URL the SDK runs the challenge.
            action.requiredAction == ChallengeType.THREE_DS_CHALLENGE.action && action.challenge?.url.isNullOrEmpty() -> {
                // runCatching catches only what is thrown while this block runs, such as
                // requireActivity on a detached fragment. An exception inside the outcome lambda
                // is caught only if startChallenge runs that lambda before returning.
                kotlin.runCatching {
                    tracker.trackEvent("payment_checkout:" + ChallengeType.THREE_DS_CHALLENGE.action)
                    val endpoint = action.challenge?.payload ?: ""
                    val acctId = action.challenge?.url ?: ""
                    val activity = fragment.requireActivity()
                    webClient.startChallenge(endpoint, acctId, activity) { _, outcome, _ ->
                        val status = outcome.resultType ?: return@startChallenge
                        when (status) {
                            ChallengeStatus.SUCCESS -> confirmChallenge(
                                onChallengeConfirmed,
                                action,
                                fragment
                            )
                            // Failure, error and timeout all show the same generic
                            // challenge-failed alert.
                            ChallengeStatus.FAILURE,
                            ChallengeStatus.ERROR,
                            ChallengeStatus.TIMEOUT -> showError(fragment)
                            // Cancel and no-action end the challenge without an alert or a
                            // confirmation.
                            ChallengeStatus.CANCEL,
                            ChallengeStatus.NOACTION -> Unit
                        }
                    }
                }.onFailure {
                    showError(fragment)
                }
            }

            else -> onNoAction.invoke()
        }
    }

    /** The challenge screen's contract; its result carries the required action to confirm. */
    fun challengeContract(): ActivityResultContract<Bundle, ChallengeResult> = resultContract

    /** Tokenises the card; the session arrives through [observeSession]. */
    fun createSession(dto: PaymentMethodDTO) = updatePaymentMethod(dto)

    /**
     * Handles every required action [flow] asks for: device data goes back through
     * [RequiredActionFlow.submitDeviceData], a challenge through [launcher] (its result is confirmed
     * by the caller) or the SDK (confirmed here on SUCCESS).
     */
    fun bind(flow: RequiredActionFlow, fragment: Fragment, launcher: ActivityResultLauncher<Bundle>?, title: String) {
        // viewLifecycleOwner requires the fragment's view to exist, so bind belongs after the view
        // is created. Observation stops when the view is destroyed.
        flow.requiredAction().observe(fragment.viewLifecycleOwner) { action ->
            action ?: return@observe
            // The launcher is cast only to fit the nullable-element signature. onNoAction is an
            // empty lambda, so actions of other types are dropped.
            @Suppress("UNCHECKED_CAST")
            handleRequiredAction(fragment, action, flow::submitDeviceData, flow::confirmChallenge, {}, launcher as ActivityResultLauncher<Bundle?>?, title)
        }
    }

    companion object {
        /**
         * The message is a fixed resource, so the SDK's failure detail is not shown.
         */
        private fun showError(fragment: Fragment) {
            (fragment.activity as? BaseActivity)?.showAlert(AlertDialogModel(titleResId = R.string.payment_error, messageResId = R.string.challenge_failed))
        }

        /**
         * Runs only on a SUCCESS outcome from the SDK challenge. Launcher results are confirmed by
         * the caller.
         */
        private fun confirmChallenge(
            onChallengeConfirmed: (ChallengeConfirmationDTO) -> Unit,
            requiredActionDTO: RequiredActionDTO,
            fragment: Fragment
        ) {
            // The challenge is forwarded as is and may be null.
            val challengeDto =
                requiredActionDTO.challenge

            // The trigger amount is converted with toInt, which drops any fractional part. A
            // missing auto-reload profile leaves both of its fields null.
            onChallengeConfirmed(
                ChallengeConfirmationDTO(
                    challengeDto,
                    fragment.getString(R.string.currencyCode),
                    requiredActionDTO.intent,
                    null,
                    requiredActionDTO.paymentMethodId,
                    requiredActionDTO.amount,
                    requiredActionDTO.autoReloadProfileVO?.triggerAmount?.toInt(),
                    requiredActionDTO.autoReloadProfileVO?.acceptTerms
                )
            )
        }
    }
}
