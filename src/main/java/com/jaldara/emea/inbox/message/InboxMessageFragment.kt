/*
 * Shows one inbox message's body in a WebView. newInstance stores the selection model under
 * BUNDLE_KEY_WEB_VIEW, and onCreate reads it back. onViewCreated looks up the message by that
 * model's id and loads its body URL, or pops the back stack when no message is found. When the
 * page finishes loading, the nested client marks the message read and hides the progress bar. The
 * WebView follows the fragment's resume and pause, and its client is cleared before the view is
 * destroyed.
 */
package com.jaldara.emea.inbox.message

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.databinding.FragmentInboxMessageBinding
import android.webkit.WebViewClient
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.inbox.InboxGuestFragment
import common.R
import o.InboxViewModel
import o.BundleHelper
import o.InboxMessage
import o.InboxRepository
import o.hide
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InboxMessageFragment : InboxGuestFragment() {

    override val layoutId: Int = R.layout.fragment_inbox_message

    private val binding by viewBinding { fragment: InboxMessageFragment -> FragmentInboxMessageBinding.bind(fragment.requireView()) }

    protected val viewModel: InboxViewModel by activityViewModel()

    private var selectionModel: InboxMessageSelectionModel? = null

    /**
     * The counter is 1-based, so position 0 of count 5 passes "1" and "5" to the string; with no
     * selection model the tag is empty.
     */
    override fun getTagName(): String =
        selectionModel
            ?.run { getString(R.string.inbox_message_counter, (position + 1).toString(), count.toString()) }
            ?: ""

    override fun provideViewModel(): InboxViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before onViewCreated, which needs selectionModel for the lookup.
        selectionModel = BundleHelper
            .readParcelable<InboxMessageSelectionModel>(savedInstanceState, arguments, BUNDLE_KEY_WEB_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null selectionModel passes a null id here; a missing message closes this screen
        // instead of showing a blank page.
        InboxRepository.instance().store().getInboxMessage(selectionModel?.messageId)
            ?.run { bindWebContent(this) }
            ?: parentFragmentManager.popBackStack()
    }

    private fun bindWebContent(message: InboxMessage) {
        binding.webView.webViewClient = MessageWebViewClient(message, this)
        binding.webView.loadUrl(message.bodyUrl)
    }

    private class MessageWebViewClient(
        private val message: InboxMessage,
        private val fragment: InboxMessageFragment
    ) : WebViewClient() {
        /**
         * The message counts as read only once the page has finished loading, not when it is
         * opened.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            message.markRead()
            fragment.binding.progressBar.hide()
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
        // Clearing the client stops later page callbacks from reaching this fragment's binding
        // after its view is gone.
        binding.webView.webViewClient = null
        super.onDestroyView()
    }

    override fun isCacheable(): Boolean = false

    companion object {

        /**
         * newInstance and onCreate share this key, so both must use the same value.
         */
        private const val BUNDLE_KEY_WEB_VIEW = "key_message"

        @JvmStatic
        fun newInstance(selectionModel: InboxMessageSelectionModel) = InboxMessageFragment().apply {
            arguments = Bundle().apply { putParcelable(BUNDLE_KEY_WEB_VIEW, selectionModel) }
        }
    }
}
