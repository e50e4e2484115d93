package o

import com.urbanairship.messagecenter.MessagingClient

/**
 * The Message Center inbox: the messages the push SDK has delivered.
 */
class InboxRepository private constructor() {
    private val store = Store()

    fun store(): Store = store

    /** The delivered messages, read from the push SDK's Message Center with their read state. */
    class Store {
        fun messages(): List<InboxMessage> = MessagingClient.getInstance().api.let { api ->
            api.messages().mapNotNull { json ->
                val id = json.toObject().get("message_id").asString() ?: return@mapNotNull null
                InboxMessage.parse(json, api.isUnread(id), false)
            }
        }

        fun getInboxMessage(id: String?): InboxMessage? = messages().firstOrNull { it.id == id }
    }

    companion object {
        private val instance = InboxRepository()

        fun instance(): InboxRepository = instance
    }
}
