/*
 * Entries are kept in add order without limit. Each add hands every observer a fresh copy of the
 * whole list.
 */
package o

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/** Recent debug log entries (what the on-screen debug log shows). */
class LogHistory {
    class Entry(val title: String, val lines: List<String>, val timestamp: Instant = Clock.System.now())

    private val entries = mutableListOf<Entry>()
    private val observers = mutableListOf<(List<Entry>) -> Unit>()

    fun add(entry: Entry) {
        entries += entry
        observers.forEach { it(entries.toList()) }
    }

    /**
     * A new observer receives nothing until the next add.
     */
    fun observe(block: (List<Entry>) -> Unit) {
        observers += block
    }
}
