/*
 * Keeps logged events grouped by EventSource, appending to the existing list when a source is
 * added again. Each method first asks ErrorGuard.isDisabled and, on any Throwable, passes it to
 * ErrorGuard.onError, then returns null or does nothing. Java serialization swaps the object for
 * SerializedForm through writeReplace, and its readResolve rebuilds an EventLog from the stored
 * map.
 */
package o

import java.io.ObjectStreamException
import java.io.Serializable

class EventLog : Serializable {

    private val events = HashMap<EventSource, MutableList<LoggedEvent>>()

    constructor()

    constructor(initialEvents: HashMap<EventSource, MutableList<LoggedEvent>>) {
        events.putAll(initialEvents)
    }

    /**
     * Hands out the backing map's live entry set, so changes made through it alter this log; null
     * when disabled or after an error.
     */
    fun entries(): Set<MutableMap.MutableEntry<EventSource, MutableList<LoggedEvent>>>? {
        if (ErrorGuard.isDisabled(this)) {
            return null
        } else {
            try {
                    return events.entries
            } catch (e: Throwable) {
                ErrorGuard.onError(e, this)
                return null
            }
        }
    }

    fun addEvent(source: EventSource, newEvents: MutableList<LoggedEvent>) {
        if (ErrorGuard.isDisabled(this)) {
            return
        } else {
            try {
                if (!events.containsKey(source)) {
                    // Stores a copy, so later edits to the caller's list do not reach the log.
                    events[source] = newEvents.toMutableList()
                } else {
                    events[source]?.addAll(newEvents)
                }

            } catch (e: Throwable) {
                ErrorGuard.onError(e, this)
            }

        }
    }

    @Throws(ObjectStreamException::class)
    private fun writeReplace(): Any? {
        if (ErrorGuard.isDisabled(this)) {
            return null
        } else {
            try {

                    return SerializedForm(events)
            } catch (e: Throwable) {
                ErrorGuard.onError(e, this)
                return null
            }
        }
    }


    class SerializedForm(private val proxyEvents: HashMap<EventSource, MutableList<LoggedEvent>>) : Serializable{
        companion object {
            private const val serialVersionUID: Long = 20160629001
        }

        @Throws(ObjectStreamException::class)
        private fun readResolve(): Any? {
            return EventLog(proxyEvents)
        }
    }

    companion object {
        private const val serialVersionUID: Long = 20160629001

    }



}
