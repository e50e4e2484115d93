package o

/**
 * The Message Center inbox: the messages the push SDK has delivered.
 */
class InboxRepository private constructor() {
    private val store = Store()

    fun store(): Store = store

    /** The ids of the delivered messages. */
    class Store {
        private val messages = mutableListOf<String>()

        fun messages(): List<String> = messages
    }

    companion object {
        private val instance = InboxRepository()

        fun instance(): InboxRepository = instance
    }
}
