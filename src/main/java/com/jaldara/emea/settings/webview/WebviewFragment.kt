/*
 * Shows a single URL in a WebView inside a fragment and ends the hosting activity when the flow
 * completes. newInstance packs the settings into arguments, onCreate reads them, onCreateView
 * picks one of two layouts, and onViewCreated configures the client and starts the load. The flow
 * ends in one of two ways: a mailto link or an SSL error hands the URL to openUrl, which launches
 * it outside the app and finishes the activity. Reaching the result scheme calls finishWithResult,
 * which returns RESULT_OK.
 */
@file:OptIn(KoinInternalApi::class)

package com.jaldara.emea.settings.webview

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import com.jaldara.emea.ui.fragments.BaseFragment

import app.BaseViewModel
import o.SessionStateHolder
import o.startViewIntentFromFragment
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import shared.FragmentWebviewBinding
import shared.FragmentWebviewWithoutScrollingBinding

class WebviewFragment : BaseFragment() {

    /**
     * An empty value, including a missing argument, makes onViewCreated skip all WebView setup and
     * loading.
     */
    private var url: String = ""
    private var title: String = ""

    /**
     * When null, onPageStarted returns at once, so no page can end the flow with a result.
     */
    private var scheme: String? = null
    /**
     * Used as the name of the extra that carries the result back to the caller.
     */
    private var resultKey: String? = null
    private var disableNestedScroll = false

    private var webView: WebView? = null
    private var progressBar: ProgressBar? = null

    // View model shared with the hosting activity
    protected val viewModel: SessionStateHolder by lazy(LazyThreadSafetyMode.NONE) {
        val viewModelStore = requireActivity().viewModelStore
        val extras = defaultViewModelCreationExtras
        resolveViewModel(SessionStateHolder::class, viewModelStore, null, extras, null, getKoinScope(), null)
    }

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireArguments throws if no arguments were set, so newInstance must be used; the
        // optional values below tolerate their absence.
        url = requireArguments().getString(KEY_URL).orEmpty()
        title = requireArguments().getString(KEY_TITLE).orEmpty()
        scheme = arguments?.getString(KEY_SCHEME)
        resultKey = arguments?.getString(KEY_RESULT_KEY)
        disableNestedScroll = arguments?.getBoolean(KEY_DISABLE_NESTED_SCROLL, false) ?: false
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Both bindings expose a progressBar and a webView, so the code after this does not depend
        // on the chosen layout.
        val root = if (disableNestedScroll) {
            FragmentWebviewWithoutScrollingBinding.inflate(inflater, container, false).apply {
                this@WebviewFragment.progressBar = progressBar
                this@WebviewFragment.webView = webView
            }.root
        } else {
            FragmentWebviewBinding.inflate(inflater, container, false).apply {
                this@WebviewFragment.progressBar = progressBar
                this@WebviewFragment.webView = webView
            }.root
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (url.isNotEmpty()) {
            // Set webview settings
            webView?.settings?.javaScriptEnabled = true
            webView?.settings?.domStorageEnabled = true
            webView?.isVerticalScrollBarEnabled = true
            webView?.webViewClient = object : WebViewClient() {

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // This matches anywhere in the URL, not only the scheme. Returning true keeps
                    // the WebView from loading it; every other URL returns false and loads in
                    // place.
                    if (url.contains("mailto:")) {
                        openUrl(url)
                        return true
                    }
                    return false
                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    val scheme = this@WebviewFragment.scheme ?: return
                    // Reaching the result scheme ends the flow with the "result" query parameter
                    val uri = Uri.parse(url)
                    if (uri.scheme.equals(scheme, ignoreCase = true) || url.startsWith(scheme, ignoreCase = true)) {
                        // Loading stops before finishing so the WebView does not try to render the
                        // custom-scheme URL.
                        webView?.stopLoading()
                        webView?.visibility = View.GONE
                        // If the URL has no result parameter, this passes null and the activity
                        // still finishes with RESULT_OK.
                        finishWithResult(uri.getQueryParameter("result"))
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                    // The bar is only hidden here, so it stays visible until the first page
                    // finishes.
                    progressBar?.visibility = View.GONE
                }

                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    // The load is cancelled, and the failing URL is handed to openUrl, which also
                    // finishes the activity.
                    handler.cancel()
                    openUrl(error.url)
                }
            }

            webView?.loadUrl(url)
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the superclass tears down the view.
        webView?.destroy()
        super.onDestroyView()
    }

    override fun isCacheable(): Boolean = false

    override fun getTagName(): String = title

    private fun openUrl(url: String) {
        // When the fragment is detached, nothing is launched and nothing finishes.
        val activity = activity ?: return
        val uri = Uri.parse(url)
        startViewIntentFromFragment(this, uri)
        activity.finish()
    }

    private fun finishWithResult(result: String?) {
        val activity = activity ?: return
        val intent = Intent().putExtra(resultKey, result)
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    companion object {

        private const val KEY_URL: String = "key_url"
        private const val KEY_TITLE: String = "key_title"
        private const val KEY_SCHEME: String = "key_scheme"
        private const val KEY_RESULT_KEY: String = "key_resultKey"
        private const val KEY_DISABLE_NESTED_SCROLL: String = "key_disableNestedScroll"

        fun newInstance(url: String, title: String, scheme: String?, resultKey: String?, disableNestedScroll: Boolean): WebviewFragment {
            val fragment = WebviewFragment()

            val bundle = Bundle().apply {
                putString(KEY_URL, url)
                putString(KEY_SCHEME, scheme)
                putString(KEY_RESULT_KEY, resultKey)
                putString(KEY_TITLE, title)
                putBoolean(KEY_DISABLE_NESTED_SCROLL, disableNestedScroll)
            }

            fragment.arguments = bundle
            return fragment
        }
    }
}
