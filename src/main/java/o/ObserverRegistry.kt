package o

import java.util.Collections
import java.util.HashSet

/**
 * Process-wide registry of [RegisteredObserver] entries.
 *
 * Access to the set is synchronised on the set itself; [snapshot] returns an
 * unmodifiable view of it.
 */
open class ObserverRegistry internal constructor() {

    private val observers = HashSet<RegisteredObserver>()

    /**
     * Returns a read-only view of all registered observers.
     */
    internal fun snapshot(): Set<RegisteredObserver> =
        synchronized(observers) { Collections.unmodifiableSet(observers) }

    companion object {
        @Volatile private var instance: ObserverRegistry? = null

        @JvmStatic
        fun getInstance(): ObserverRegistry =
            instance ?: synchronized(ObserverRegistry::class.java) {
                // Second null check under the lock means two threads that both saw null still
                // create only one instance; @Volatile lets readers outside the lock see it.
                instance ?: ObserverRegistry().also { instance = it }
            }
    }
}
