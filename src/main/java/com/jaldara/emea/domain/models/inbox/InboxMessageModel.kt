/*
 * Immutable value for one inbox message (id, read flag, title, send date and icon URL), with
 * hand-written equality, hashing and text form that each cover all five fields.
 */
package com.jaldara.emea.domain.models.inbox

import java.util.Date

class InboxMessageModel(
    val messageId: String,
    val isRead: Boolean,
    val title: String,
    val sentDate: Date,
    val iconUrl: String
) {

    companion object {
        const val KEY_ICONS = "icons"
        const val KEY_LIST_ICON = "list_icon"
    }

    /**
     * Equal only when every field matches, so one messageId with a different isRead value counts
     * as a different value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InboxMessageModel) return false

        if (messageId != other.messageId) return false
        if (isRead != other.isRead) return false
        if (title != other.title) return false
        if (sentDate != other.sentDate) return false
        if (iconUrl != other.iconUrl) return false

        return true
    }

    override fun hashCode(): Int {
        var result = messageId.hashCode()
        // The read flag adds 1 or 0, which keeps the hash consistent with equals.
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + sentDate.hashCode()
        result = 31 * result + iconUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "InboxMessageModel(messageId=$messageId, isRead=$isRead, title=$title, sentDate=$sentDate, iconUrl=$iconUrl)"
    }
}
