/*
 * Runs a hosted card-entry flow: the fragment asks HostedPaymentViewModel to start a hosted
 * payment, loads the checkout URL it returns into a WebView, and watches page starts for a
 * redirect to the injected return URL. setupWebView installs the client before the view model is
 * started and its state and errors are observed. A successful redirect hands the transaction id
 * back to the view model. A later CreditCardAdded state sets RESULT_OK and dismisses the host. A
 * failed redirect shows an alert and rewinds the WebView. Resume, pause and destroy are forwarded
 * to the WebView.
 */
package com.jaldara.emea.payments.addcardweb

import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.jaldara.emea.base_kmm.data.vo.PaymentMethodDTO
import shared.FragmentWebviewBinding
import com.jaldara.emea.payments.AbstractPaymentMethodsGuest
import com.jaldara.emea.ui.activities.BaseActivity
import android.app.Activity
import app.Analytics
import app.AppLogger
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.uk.R
import o.ChallengeType as RequiredActionType
import o.PaymentState
import o.HostedPaymentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named

class AddCreditCardWebFragment : AbstractPaymentMethodsGuest() {

    override val layoutId: Int = R.layout.fragment_add_credit_card_web
    private val binding: FragmentWebviewBinding by viewBinding(FragmentWebviewBinding::bind)
    val viewModel: HostedPaymentViewModel by viewModel()
    override fun isCacheable() = false
    override fun getTagName(): String = getString(R.string.payment_methods_title)

    private val analytics: Analytics by inject()
    /**
     * Matched by substring against every URL whose load starts, so any URL containing this value
     * counts as the return page.
     */
    private val successUrl: String by inject(named("hostedReturnUrl"))

    companion object {
        fun newInstance() = AddCreditCardWebFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == null || state == PaymentState.Loading) return@observe
            if (state is PaymentState.WebUrlReceived) {
                val action = state.requiredAction ?: return@observe
                // Only the hosted checkout action loads a page; any other action, or a missing
                // hostedPayment or url, leaves the screen unchanged.
                if (action.requiredAction == RequiredActionType.HOSTED_CHECKOUT.action) {
                    val details = action.hostedPayment ?: return@observe
                    analytics.trackEvent("payment_checkout:" + RequiredActionType.HOSTED_CHECKOUT.action)
                    val url = details.url
                    if (url != null) {
                        // The spinner stays visible until onPageFinished or an SSL error hides it.
                        binding.progressBar.visibility = View.VISIBLE
                        binding.webView.loadUrl(url)
                    }
                }
            } else if (state is PaymentState.CreditCardAdded) {
                // The page saved the card: the caller gets RESULT_OK.
                activity?.setResult(Activity.RESULT_OK)
                footerHost()?.dismiss()
            }
        }
        // Errors go to BaseActivity.handleError; if the activity is not a BaseActivity they are
        // dropped.
        viewModel.errors.observe(viewLifecycleOwner) { error -> error?.let { (activity as? BaseActivity)?.handleError(it) } }
        // Starts the flow with an empty DTO; its results reach the two observers above.
        viewModel.startHostedPayment(PaymentMethodDTO())
    }

    private fun setupWebView() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            isVerticalScrollBarEnabled = true

            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView, payload: String, favicon: Bitmap?) {
                    // The hosted page redirects to the success URL with the result in its query
                    if (payload.contains(successUrl)) {
                        // For example, "...?success=true&transaction_id=42" gives status "true"
                        // and txnId "42". A missing success parameter gives null, which also
                        // passes the check below.
                        val status = Uri.parse(payload).getQueryParameter("success")
                        val txnId = Uri.parse(payload).getQueryParameter("transaction_id")
                        // Failure is only an explicit success=false or an absent or empty
                        // transaction id.
                        if (status != "false" && !txnId.isNullOrEmpty()) {
                            // Stops the return page loading and hides the WebView so it is not
                            // shown while the view model checks the transaction.
                            stopLoading()
                            binding.progressBar.visibility = View.INVISIBLE
                            this@apply.visibility = View.INVISIBLE
                            viewModel.onStatusUrlReceived(txnId)
                        } else {
                            AppLogger.debug("hosted payment page answered with errors")
                            activity.run {
                                if (this is BaseActivity)
                                    this.showAlert(AlertDialogModel(titleResId = R.string.payment_error, messageResId = R.string.payment_not_saved))
                            }

                            // Steps back through the whole history to the first entry so the user
                            // can retry from the start.
                            while (view.canGoBack())
                                view.goBack()
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.visibility = View.INVISIBLE
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    // Cancelling aborts the load instead of proceeding past the certificate error.
                    handler?.cancel()
                    binding.progressBar.visibility = View.INVISIBLE
                    activity.run {
                        if (this is BaseActivity)
                            this.showAlert(AlertDialogModel(titleResId = R.string.payment_error, messageResId = R.string.ssl_error))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Destroyed with the view because the binding is tied to the view lifecycle; a recreated
        // view gets a new WebView.
        binding.webView.destroy()
    }

}
