package com.jaldara.emea.paymentprovider.challenge

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import com.jaldara.emea.base_kmm.data.vo.RequiredActionDTO
import com.jaldara.emea.order_kmm.data.vo.TendersDTO
import com.jaldara.emea.ui.activities.BaseActivity
import com.jaldara.emea.ui.fragments.BaseFragment
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import shared.AppQualifiers
import shared.BundleReader
import o.CombinedStateHolder
import shared.ErrorMessage
import shared.EventTracker
import shared.FragmentWebviewBinding
import shared.R
import shared.StateHolder
import shared.TrackingEvent
import shared.ViewUtils
import shared.fragmentBinding

internal class ChallengeFragment : BaseFragment() {

    override fun stateHolder(): StateHolder = viewModel

    protected val viewModel: CombinedStateHolder by viewModel()

    /**
     * Falls back to an empty tag when no title was passed.
     */
    override val tagName: String get() = BundleReader.read<String?>(arguments, "title") ?: ""

    override val layoutId: Int = R.layout.fragment_webview

    private val binding by fragmentBinding {
        FragmentWebviewBinding.bind(it.requireView())
    }

    /**
     * Matched as a substring of each started URL, so any URL containing it ends the challenge,
     * including ones with extra query parameters.
     */
    private val checkoutUrl: String by inject(AppQualifiers.checkoutUrlQualifier())

    private val watermark: EventTracker by inject(AppQualifiers.trackerQualifier())

    companion object {

        fun newInstance(
            requiredAction: RequiredActionDTO?,
            tenders: TendersDTO?,
            title: String
        ) =
            ChallengeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("requiredAction", requiredAction)
                    putParcelable("tenders", tenders)
                    putString("title", title)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.isVerticalScrollBarEnabled = true

        val requiredAction = BundleReader.read<RequiredActionDTO?>(arguments, "requiredAction")
        val tenders = BundleReader.read<TendersDTO?>(arguments, "tenders")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Reaching the checkout URL means the challenge is done
                if (url?.contains(checkoutUrl) == true) {
                    watermark.trackWithDefault(TrackingEvent.PAYMENT_CHALLENGE)
                    // Stopped before the checkout page renders, so the user never sees it; the
                    // WebView is hidden and the screen closes with the result.
                    binding.webView.stopLoading()
                    ViewUtils.hide(binding.webView)
                    // A missing transaction_id keeps the reference already in details, so the
                    // result still carries some reference.
                    val transactionReference = Uri.parse(url).getQueryParameter("transaction_id")
                    setResultAndFinish(
                        requiredAction?.copyOf(
                            details = requiredAction?.details?.copyOf(
                                reference = transactionReference ?: requiredAction?.details?.reference
                            )
                        ),
                        tenders
                    )
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Hidden after every finished load; it is never shown again here.
                ViewUtils.hide(binding.progressBar)
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                val activity = activity
                if (activity is BaseActivity) {
                    activity.showError(ErrorMessage(), 500, R.string.ssl_error)
                }
            }
        }

        requiredAction?.details?.let {
            // A null MIME type makes WebView treat the content as text/html.
            binding.webView.loadData(it.html, null, null)
        } ?: run {
            // Without details there is nothing to show, so the activity closes without RESULT_OK
            // being set.
            requireActivity().finish()
        }
    }

    private fun setResultAndFinish(requiredAction: RequiredActionDTO?, tenders: TendersDTO?) {
        // If the fragment is already detached, the result is dropped and nothing finishes.
        val activity = getActivity() ?: return
        // Keys match the argument keys, so the caller reads them the same way newInstance writes
        // them.
        val intent = Intent().apply {
            putExtras(
                bundleOf(
                    "requiredAction" to requiredAction,
                    "tenders" to tenders)
                )
        }
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    override val isCacheable: Boolean get() = false
}
