package o

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Registers content broadcast receivers with the event source's broadcast manager.
 *
 * @param events event source.
 * @param contents contents source.
 */
class ReceiverRegistry(events: EventSource, contents: ContentsSource) {
    private val broadcastManager: LocalBroadcastManager = events.manager
    /**
     * The list is built once, so unregister removes the very instances that register added; a new
     * receiver would match no registration.
     */
    private val receivers: List<ContentsReceiver> = listOf(ContentsReceiver(contents))

    /**
     * Register receivers with the broadcast manager.
     */
    fun register(): Unit = receivers.forEach { broadcastManager.registerReceiver(it, it.filter) }

    /**
     * Unregister receivers from the broadcast manager.
     */
    fun unregister(): Unit = receivers.forEach { broadcastManager.unregisterReceiver(it) }
}
