/*
 * Shows a payment challenge in a WebView and returns its outcome to the host activity. newInstance
 * packs the required action, tenders and title into the arguments. onViewCreated reads them back,
 * loads the challenge as HTML and watches each page start for the injected checkout URL. When that
 * URL appears, setResultAndFinish returns the required action, with the challenge reference
 * updated, and the unchanged tenders as RESULT_OK before finishing the activity.
 */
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
import app.Analytics
import by.kirich1409.viewbindingdelegate.viewBinding
import shared.FragmentWebviewBinding
import com.jaldara.emea.ui.dialogs.alertdialog.AlertDialogModel
import com.jaldara.uk.R
import org.koin.core.qualifier.named

internal class ChallengeFragment : BaseFragment() {

    /**
     * The tag falls back to an empty string when the fragment has no arguments or no title.
     */
    override fun getTagName(): String = arguments?.getString("title") ?: ""

    override val layoutId: Int = R.layout.fragment_webview

    private val binding by viewBinding { fragment: ChallengeFragment ->
        FragmentWebviewBinding.bind(fragment.requireView())
    }

    /**
     * Supplied by Koin under the "challengeReturnUrl" qualifier and matched as a substring of each
     * started URL, so any URL that contains it counts as the return.
     */
    private val checkoutUrl: String by inject(named("challengeReturnUrl"))

    private val analytics: Analytics by inject()

    companion object {

        fun newInstance(
            requiredAction: RequiredActionDTO?,
            tenders: TendersDTO?,
            title: String
        ) =
            ChallengeFragment().apply {
                // These keys are read again in onViewCreated and reused for the result extras, so
                // all three places must stay in step.
                arguments = Bundle().apply {
                    putParcelable("requiredAction", requiredAction)
                    putParcelable("tenders", tenders)
                    putString("title", title)
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // JavaScript and DOM storage are turned on so the challenge page can run its scripts and
        // keep its state.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.isVerticalScrollBarEnabled = true

        @Suppress("DEPRECATION")
        val requiredAction = arguments?.getParcelable<RequiredActionDTO>("requiredAction")
        @Suppress("DEPRECATION")
        val tenders = arguments?.getParcelable<TendersDTO>("tenders")

        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Reaching the checkout URL means the challenge is done
                if (url?.contains(checkoutUrl) == true) {
                    analytics.trackEvent("payment_challenge")
                    // Stopping here keeps the return page from loading, since only its URL is
                    // needed.
                    binding.webView.stopLoading()
                    binding.webView.visibility = View.GONE
                    // For example, a started URL ending in "?transaction_id=abc" sets the
                    // reference to "abc"; if the parameter is missing, the existing challenge
                    // reference is kept.
                    val transactionReference = Uri.parse(url).getQueryParameter("transaction_id")
                    setResultAndFinish(
                        requiredAction?.copy(
                            challenge = requiredAction.challenge?.copy(
                                reference = transactionReference ?: requiredAction.challenge?.reference
                            )
                        ),
                        tenders
                    )
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Runs after every page, so the progress bar is hidden once the first load
                // finishes.
                binding.progressBar.visibility = View.GONE
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // The load is cancelled on any SSL error, and an alert is shown only when the host
                // is a BaseActivity.
                handler?.cancel()
                val activity = activity
                if (activity is BaseActivity) {
                    activity.showAlert(AlertDialogModel(titleResId = R.string.payment_error, messageResId = R.string.ssl_error))
                }
            }
        }

        requiredAction?.challenge?.let {
            // With a null MIME type, WebView treats the form markup built by toHtmlForm as HTML.
            binding.webView.loadData(it.toHtmlForm(), null, null)
        } ?: run {
            // Without a challenge, the activity finishes without this fragment setting any result.
            requireActivity().finish()
        }
    }

    private fun setResultAndFinish(requiredAction: RequiredActionDTO?, tenders: TendersDTO?) {
        // If the fragment is already detached, no result is set and nothing finishes.
        val activity = getActivity() ?: return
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

    override fun isCacheable(): Boolean = false
}
