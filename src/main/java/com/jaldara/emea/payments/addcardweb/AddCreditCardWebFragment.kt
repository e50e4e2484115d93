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
import com.jaldara.emea.databinding.FragmentWebviewBinding
import com.jaldara.emea.payments.AbstractPaymentMethodsGuest
import com.jaldara.emea.ui.activities.BaseActivity
import common.AlertOptions
import common.AnalyticsEvent
import common.AnalyticsService
import common.FirebaseExt
import common.PaymentState
import common.PaymentViewModel
import common.Qualifiers
import common.R
import common.RequiredActionType
import common.SessionData
import common.SharedR
import common.makeInvisible
import common.makeVisible
import common.viewBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AddCreditCardWebFragment : AbstractPaymentMethodsGuest() {

    override val layoutResId: Int = R.layout.fragment_add_credit_card_web
    private val binding by viewBinding { fragment: Fragment -> FragmentWebviewBinding.bind(fragment.requireView()) }
    override val viewModel: PaymentViewModel by viewModel()
    override val cacheable = false
    override fun getTagName(): String = getString(SharedR.string.payments)

    private val session: SessionData by inject()
    private val analytics: AnalyticsService by inject(Qualifiers.analyticsQualifier())
    private val successUrl: String by inject(Qualifiers.successUrlQualifier())

    companion object {
        fun newInstance() = AddCreditCardWebFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWebView()
        viewModel.paymentCallback.observe(viewLifecycleOwner) { event ->
            val state = event.getContentIfNotHandled()
            // A null or Loading state needs no UI change here.
            if (state == null || state == PaymentState.Loading) return@observe
            if (state is PaymentState.Success) {
                val action = state.requiredAction ?: return@observe
                // Only hosted-checkout actions load a page; other action types and a missing URL
                // leave the WebView untouched.
                if (action.type == RequiredActionType.HOSTED_CHECKOUT.action) {
                    val details = action.hostedPaymentDetails ?: return@observe
                    analytics.trackEvent(AnalyticsEvent.PAYMENT_CHECKOUT, RequiredActionType.HOSTED_CHECKOUT.action)
                    val url = details.url
                    if (url != null) {
                        // Stays visible until onPageFinished hides it.
                        binding.progressBar.makeVisible()
                        binding.webView.loadUrl(url)
                    }
                }
            } else if (state is PaymentState.Error) {
                val handler = errorHandler() ?: return@observe
                handler.handle(state.error)
            }
        }
        // Requested on every view creation; the observer above receives the result.
        viewModel.getPaymentSession(PaymentMethodDTO(request = session.sessionToken()))
    }

    private fun setupWebView() {
        binding.progressBar.makeInvisible()
        binding.webView.apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            isVerticalScrollBarEnabled = true

            webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView, payload: String, favicon: Bitmap?) {
                    // The hosted page redirects to the success URL with the result in its query
                    if (payload.contains(successUrl)) {
                        val status = Uri.parse(payload).getQueryParameter("success")
                        val txnId = Uri.parse(payload).getQueryParameter("transaction_id")
                        // A missing "success" parameter still counts as success as long as a
                        // transaction id is present. For example, "?transaction_id=42" proceeds,
                        // while "?success=false&transaction_id=42" or a missing id takes the error
                        // branch.
                        if (status != "false" && !txnId.isNullOrEmpty()) {
                            // Halts the load so the success URL itself is never rendered; the
                            // WebView is then hidden and the result is fetched by transaction id.
                            stopLoading()
                            binding.progressBar.makeInvisible()
                            this@apply.makeInvisible()
                            viewModel.getPaymentDetailsFromWeb(txnId)
                        } else {
                            FirebaseExt.e { "TJ responded with errors" }
                            activity.run {
                                if (this is BaseActivity)
                                    this.showAlert(AlertOptions(), 500, R.string.payment_error)
                            }

                            // Walks back through the history to the first entry so the user starts
                            // again at the hosted form's first page.
                            while (view.canGoBack())
                                view.goBack()
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.progressBar.makeInvisible()
                }

                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) =
                    activity.run {
                        if (this is BaseActivity)
                            this.showAlert(AlertOptions(), 500, R.string.payment_error)
                    }
            }
        }
    }

    /**
     * Forwarding pause and resume lets the WebView suspend and restart its own processing with the
     * fragment.
     */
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
        // The WebView belongs to this view, so it is destroyed with it rather than with the
        // fragment.
        binding.webView.destroy()
    }

}
