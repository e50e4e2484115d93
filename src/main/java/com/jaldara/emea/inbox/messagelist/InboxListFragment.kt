/*
 * Shows the messaging client's inbox as a list and keeps it current. onViewCreated builds the
 * adapter, fills it through refresh and registers InboxListCommand with the messaging client.
 * onDestroyView unregisters the listener and drops the adapter. The static handleCallback rereads
 * the store only while a view exists, and handleMessageSelected passes a chosen message to
 * fragmentHost.
 */
package com.jaldara.emea.inbox.messagelist

import android.os.Bundle
import android.view.View
import app.InboxMessagesAdapter
import app.LogEventData
import by.kirich1409.viewbindingdelegate.viewBinding
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.inbox.InboxGuestFragment
import com.jaldara.uk.R
import com.urbanairship.messagecenter.MessagingClient
import o.InboxViewModel
import o.InboxListBinding
import o.InboxListCommand
import o.InboxMessageSelectedListener
import o.InboxRepository
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/**
 * The inbox's message list: the Message Center's messages, newest first, refreshed when the inbox
 * changes (a message read); a tap opens the message.
 */
class InboxListFragment : InboxGuestFragment() {

    override val layoutId: Int = R.layout.inbox_list

    private val binding by viewBinding { fragment: InboxListFragment -> InboxListBinding.bind(fragment.requireView()) }

    /** Shared with the activity's other pages (RequireActivityProvider, InboxListFragment5: the activity's store). */
    private val viewModel: InboxViewModel by activityViewModel()

    /**
     * There is one listener per fragment instance, so the same object is added in onViewCreated
     * and removed in onDestroyView.
     */
    private val inboxListener = InboxListCommand(this)

    private var adapter: InboxMessagesAdapter? = null

    override fun provideViewModel(): InboxViewModel = viewModel

    override fun getTagName(): String = getString(R.string.inbox_title)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        adapter = InboxMessagesAdapter(requireContext(), emptyList(), InboxMessageSelectedListener(this))
        binding.messageList.adapter = adapter
        refresh()
        // The listener is added after the first refresh, so the list is already filled when change
        // callbacks start.
        MessagingClient.getInstance().api.addListener(inboxListener)
    }

    override fun onDestroyView() {
        MessagingClient.getInstance().api.removeListener(inboxListener)
        // The adapter is cleared along with the view, and handleCallback's view check keeps
        // refresh from running after this.
        adapter = null
        super.onDestroyView()
    }

    private fun refresh() {
        // The store's messages are read afresh on every call and each is wrapped in a
        // LogEventData. The empty view shows exactly when that list is empty.
        val items = InboxRepository.instance().store().messages().map(::LogEventData)
        adapter?.run {
            setItems(items)
            notifyDataSetChanged()
        }
        binding.emptyView.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    companion object {
        @JvmStatic
        fun newInstance() = InboxListFragment()

        /** The inbox changed: the list is read again (only while the list has its view). */
        @JvmStatic
        fun handleCallback(fragment: InboxListFragment) {
            if (fragment.view != null) fragment.refresh()
        }

        @JvmStatic
        fun handleMessageSelected(fragment: InboxListFragment, model: InboxMessageSelectionModel?, position: Int) {
            model?.let { fragment.fragmentHost?.onMessageSelected(it) }
        }
    }
}
