/*
 * Shows either one inbox message or the message list, and tracks the selected message so it
 * survives recreation. onCreate reads the selection by one key from saved state or intent extras.
 * A selection with a non-empty id opens the message fragment; otherwise the list opens. Picking a
 * message from the list records it and pushes the message fragment onto the back stack. When the
 * stack empties, a listener restores the initial selection, and onSaveInstanceState writes the
 * current selection back under the same key. Attached InboxGuestFragment instances get this
 * activity as their host.
 */
package com.jaldara.emea.inbox

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import com.jaldara.emea.inbox.message.InboxMessageFragment
import com.jaldara.emea.inbox.messagelist.InboxListFragment
import com.jaldara.emea.ui.activities.CollapsibleToolbarNavigationActivity
import app.SystemBarUtils
import common.InboxMessageSelectionListener
import o.BundleHelper

class InboxActivity : CollapsibleToolbarNavigationActivity(), InboxMessageSelectionListener{

    companion object {
        private const val SELECTED_MESSAGE_KEY = "key_selectedMessage"

        fun createIntent(context: Context?, inboxSourceMessageSelectionModel: InboxMessageSelectionModel?) : Intent =
            Intent(context, InboxActivity::class.java).putExtra(SELECTED_MESSAGE_KEY, inboxSourceMessageSelectionModel as Parcelable?)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        selectedMessage = BundleHelper.readParcelable<InboxMessageSelectionModel>(savedInstanceState, intent.extras, SELECTED_MESSAGE_KEY)

        selectedMessage?.takeIf { it.messageId.isNotEmpty() }?.let {
            showFragment(InboxMessageFragment.newInstance(it), addToBackStack = false)
        } ?: showFragment(InboxListFragment.newInstance(), addToBackStack = false)


        val initialMessage = selectedMessage?.takeIf { it.messageId.isNotEmpty() }
        supportFragmentManager.addOnBackStackChangedListener {
            // With the back stack empty the first fragment is showing again.
            if (supportFragmentManager.backStackEntryCount == 0) selectedMessage = initialMessage
        }

        toolbar.setNavigationOnClickListener { onBackPressed() }
        SystemBarUtils.resetStatusBarColor(this)

    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable(SELECTED_MESSAGE_KEY, selectedMessage)
        super.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if (fragment is InboxGuestFragment) {
            fragment.fragmentHost = this
        }
    }

    override fun onMessageSelected(inboxSourceMessageSelectionModel: InboxMessageSelectionModel) {
        selectedMessage = inboxSourceMessageSelectionModel
        showFragment(InboxMessageFragment.newInstance(inboxSourceMessageSelectionModel), true)
    }

    private var selectedMessage: InboxMessageSelectionModel? = null
}
