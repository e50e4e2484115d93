package app

import o.InboxMessage
import java.util.Date

/** An inbox row: one Message Center message as the inbox list shows it. */
class LogEventData(private val message: InboxMessage) {
    /** The message's id, what a selection names. */
    fun getModel(): String = message.id

    fun isUnread(): Boolean = !message.isRead

    fun getTitle(): String = message.title.orEmpty()

    fun getTimestamp(): Date = message.sentDate

    fun getImageUrl(): String = message.listIconUrl.orEmpty()

    fun isStarred(): Boolean = message.extras["starred"] == "true"

    fun isPinned(): Boolean = message.extras["pinned"] == "true"
}
