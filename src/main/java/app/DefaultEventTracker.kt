/*
 * Turns state changes into event batches, keyed by a scope's three keys, and hands them to the
 * dispatcher. enqueue extracts items from the sources and compares three things with the last
 * call: the scope, the state's code and the elapsed time. If any of them changed, the full item
 * list is sent; otherwise only the resolver's difference from the previous items is sent. A scope
 * change first closes the previous scope, if it is active.
 */
package app

import java.util.LinkedList
import java.util.concurrent.TimeUnit

class DefaultEventTracker(
    private val dispatcher: EventDispatcher,
    private val options: UpdateResolver,
    private val client: ItemExtractor = ItemExtractor()
) : EventTracker {
    /**
     * Code of the last state that had items. It starts at 0, so a first nonzero code counts as a
     * change.
     */
    private var lastCode: Int = 0

    /**
     * Time of the last forced full resend, checked by shouldRefresh against timeoutNanos.
     */
    private var lastRefreshNanos: Long = 0
    /**
     * Items sent on the previous call, used as the baseline the resolver compares against.
     */
    private var  pendingRequests = listOf<Events.Item>()


    override fun enqueue(key: StateChange) {
        // clientKey() is passed as the previous scope and is compared with current().
        return dispatchRequests(key.transition().current(), key.transition().clientKey(), key.transition().timestamp(), key.sources(), key.state())
    }

    override fun dispatchSignInOptions(key: PendingEvents) {
        dispatchOptional(key.transition().current(), key.events())
    }

    private fun dispatchOptional(current: Scope, signIns: List<Events.Event>) {
        val optional = buildOptional(current, signIns)

        dispatcher.dispatch(optional)
    }

    private fun dispatchRequests(
        current: Scope,
        previous: Scope,
        timestamp: Long,
        signIns: List<ItemSource>,
        settings: ViewState
    ) {
        signIns.flatMap { client.extract(it) }.let { requests ->
            if (requests.isEmpty()) return
            val changes = LinkedList<Events.Event>()

            val optionsChanged = optionsChanged(previous, current)

            // Runs on every non-empty update, and when it returns true it also restarts the
            // window.
            val timeoutReached = shouldRefresh()
            val signInChanged = settings.code() != lastCode
            // Any one of these sends a full ItemsReplaced instead of a difference.
            val changed = optionsChanged || timeoutReached || signInChanged
            if (optionsChanged) {
                // The old scope is closed in its own batch, dispatched before the new scope's
                // events.
                dispatchTimeout(previous, timestamp)
                val recordedPast = settings.bounds().let {
                    val millisTime = Events.TimeRange(
                        it.start(),
                        it.end()
                    )
                    Events.Event.TimeRangeSet(timestamp, millisTime)
                }

                val inverse = true
                    .let(Events::Flag)
                    .let { Events.Event.FlagSet(timestamp, it) }

                changes.add(recordedPast)
                changes.add(inverse)
            }
            if (signInChanged) {
                val signInChange = settings.bounds()
                    .let { Events.Update.Range(it.start(), it.end()) }
                    .let { Events.Event.Updated(timestamp, it) }
                changes.add(signInChange)
            }
            if (changed) {
                val requestsChange = Events.ItemList(requests)
                    .let { Events.Event.ItemsReplaced(timestamp, it) }
                changes.add(requestsChange)
            } else {
                // Only the difference to the previously sent items is reported
                val filteredRequestsChange = options.resolve(pendingRequests, requests)?.let {
                    Events.Event.Updated(timestamp, it)
                }
                if (filteredRequestsChange != null) {
                    changes.add(filteredRequestsChange)
                }
            }
            // These are stored even when nothing is dispatched, so the next comparison starts from
            // them.
            pendingRequests = requests
            lastCode = settings.code()
            if (changes.isNotEmpty()) {
                buildOptional(current, changes).let { dispatcher.dispatch(it) }
            }
        }
    }

    private fun shouldRefresh(): Boolean {
        // For example, with timeoutNanos at 3,000,000,000, a call 2.5 s after the last refresh
        // returns false and one at 3.1 s returns true.
        return if (System.nanoTime() - lastRefreshNanos >= timeoutNanos) {
            lastRefreshNanos = System.nanoTime()
            true
        } else {
            false
        }
    }

    private fun dispatchTimeout(current: Scope, timestamp: Long) {
        if (current.isActive()) {
            Events.Event.Closed(timestamp)
                .let { listOf(it) }
                .let { signIns -> buildOptional(current, signIns) }
                .let(dispatcher::dispatch)
        }
    }

    private fun buildOptional(current: Scope, signIns: List<Events.Event>) =
        EventBatch(current.firstKey(), current.secondKey(), current.thirdKey(), signIns)

    /**
     * Returns true if any of the three keys differs; swapping the two arguments gives the same
     * result.
     */
    private fun optionsChanged(current: Scope, previous: Scope): Boolean {
        return (current.firstKey() != previous.firstKey() || current.secondKey() != previous.secondKey()
                || current.thirdKey() != previous.thirdKey())
    }

    companion object {
        @JvmField
        val timeoutNanos = TimeUnit.MILLISECONDS.toNanos(3000)
    }
}
