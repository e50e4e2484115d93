/*
 * Represents message state as either a wrapper around a message list or one shared object meaning
 * there are none.
 */
package o

sealed class MessagesState {
    class HasNewMessagesState(private val values: List<Message>) : MessagesState() {

        fun items(): List<Message> = values

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // Equality follows list contents; any other type, NoNewMessagesState included, is
            // unequal.
            if (other is MessagesState.HasNewMessagesState) {
                return this.values == other.values
            } else {
                return false
            }
        }

        override fun hashCode(): Int {
            return values.hashCode()
        }

        override fun toString(): String {
            return "HasNewMessagesState(messages=$values)"
        }
    }

    object NoNewMessagesState : MessagesState() {
    }
}
