package common

import com.jaldara.emea.data.models.inbox.InboxMessageSelectionModel
import host.FragmentHost

/** The inbox screen, as its list and message fragments see it: told which message was picked. */
interface InboxMessageSelectionListener : FragmentHost {
    fun onMessageSelected(inboxSourceMessageSelectionModel: InboxMessageSelectionModel)
}
