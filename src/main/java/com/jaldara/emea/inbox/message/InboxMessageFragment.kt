package com.jaldara.emea.inbox.message

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.databinding.FragmentInboxMessageBinding
import com.jaldara.emea.inbox.InboxGuestFragment
import common.BaseViewModel
import common.BaseWebViewClient
import common.BundleReader
import o.InboxMessage
import common.InboxMessageViewModel
import common.Injector
import common.R
import common.hide
import common.viewBinding
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class InboxMessageFragment : InboxGuestFragment() {

    override val layoutId: Int = R.layout.fragment_inbox_message

    private val binding by viewBinding { fragment -> FragmentInboxMessageBinding.bind(fragment.requireView()) }

    protected val viewModel: InboxMessageViewModel by activityViewModel()

    private var selectionModel: InboxMessageSelectionModel? = null

    /**
     * Position is zero-based, so position 0 of 5 shows as "1" and "5"; with no selection model the
     * tag is empty.
     */
    override val tagName: String
        get() = selectionModel
            ?.run { getString(R.string.inbox_message_counter, (position + 1).toString(), count.toString()) }
            ?: ""

    override fun provideViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state and arguments share the key newInstance writes under.
        selectionModel = BundleReader
            .retrieve<InboxMessageSelectionModel>(savedInstanceState, arguments, BUNDLE_KEY_WEB_VIEW)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The else branch runs when the lookup yields null, including when there is no selection
        // model.
        Injector.get().counter.getInboxMessage(selectionModel?.messageId)
            ?.run { bindWebContent(this) }
            ?: childFragmentManager.MediaMetadataCompat()
    }

    private fun bindWebContent(message: InboxMessage) {
        binding.webView.webViewClient = MessageWebViewClient(message, this)
        binding.webView.showMessage(message)
    }

    private class MessageWebViewClient(
        private val message: InboxMessage,
        private val fragment: InboxMessageFragment
    ) : BaseWebViewClient() {
        /**
         * The message is marked read only once the page has finished loading.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            message.markAsRead()
            fragment.binding.progressBar.hide()
        }
    }

    /**
     * The WebView is resumed and paused with the fragment.
     */
    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.webView.onPause()
    }

    /**
     * The client is cleared before the view goes, so a late onPageFinished cannot reach the
     * binding of a destroyed view.
     */
    override fun onDestroyView() {
        binding.webView.webViewClient = null
        super.onDestroyView()
    }

    override val cacheable: Boolean
        get() = false

    companion object {

        private const val BUNDLE_KEY_WEB_VIEW = "key_message"

        @JvmStatic
        fun newInstance(selectionModel: InboxMessageSelectionModel) = InboxMessageFragment().apply {
            arguments = Bundle().apply { putParcelable(BUNDLE_KEY_WEB_VIEW, selectionModel) }
        }
    }
}
