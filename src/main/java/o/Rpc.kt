/*
 * Forwards each notification callback to every listener passed in, in argument order.
 */
package o

class Rpc(private vararg val listeners: CloudMessagingReceiver.IntentKeys) : CloudMessagingReceiver.IntentKeys {
    override fun asInterface(notificationId: String, clicked: Boolean): Unit = listeners.forEach { it.asInterface(notificationId, clicked) }
}
