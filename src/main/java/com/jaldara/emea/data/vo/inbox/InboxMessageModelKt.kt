/*
 * Converts an InboxMessage into an InboxMessageModel. The uuid, unread flag, title and sent date
 * are copied across unchanged, and an icon URL is pulled out of the message's nested stats object.
 */
package com.jaldara.emea.data.vo.inbox

import o.InboxMessage
import com.jaldara.emea.data.vo.inbox.InboxMessageModel
import util.orFalse

fun InboxMessage.toInboxMessageModel(): InboxMessageModel {
    val isUnread = isUnread
    val title = title
    val sentDate = sentDate
    val uuid = uuid
    // The icon URL is read from "icons" -> "list_icon"; empty when either is missing.
    val iconUrlObject = stats.asObject()
    val iconUrl = if (iconUrlObject?.has("icons").orFalse()) {
        val iconPaths = iconUrlObject?.get("icons")
        val listIconObject = iconPaths?.asObject()
        if (listIconObject?.has("list_icon").orFalse()) {
            val listIconUrlObject = listIconObject?.get("list_icon")
            listIconUrlObject?.asString()
        } else {
            null
        }
    } else {
        null
    }
    // Every null along the lookup chain collapses to an empty string, so the model never gets a
    // null URL. For example, a stats object that has "icons" but no "list_icon" yields "".
    val url = iconUrl ?: ""
    return InboxMessageModel(uuid, isUnread, title, sentDate, url)
}
