package o

/**
 * Told when an action of a Message Center message runs and when it has completed.
 */
interface MessageActionListener {
    fun onActionTriggered(id: String, actionContext: MessageActionContext, actionInfo: MessageActionInfo)

    fun onActionCompleted(id: String, actionContext: MessageActionContext)
}

/** Where a message action runs (the message it belongs to). */
class MessageActionContext(val messageId: String)

/** Which action of a message runs. */
class MessageActionInfo(private val name: String) {
    fun actionName(): String = name
}
