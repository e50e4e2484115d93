/*
 * Keeps one TrackedDuration per DurationKey in an insertion-ordered map, with every read and write
 * done under one private lock so callers on several threads share the same instances.
 */
package o

// Thread-safe registry of tracked durations, one per key.
class DurationRegistry {
    private val lock = Any()
    private val durations = linkedMapOf<DurationKey, TrackedDuration>()

    fun getOrCreateDuration(key: DurationKey): TrackedDuration {
        return synchronized(lock) {
            // getOrPut runs under the lock, so two callers with equal keys receive the same
            // instance.
            durations.getOrPut(key) {
                TrackedDuration(key)
            }
        }
    }

    fun removeDuration(key: DurationKey): TrackedDuration? {
        return synchronized(lock) {
            durations.remove(key)
        }
    }

    fun removeByGeneration(generation: String): List<TrackedDuration> {
        return synchronized(lock) {
            val removed = linkedMapOf<DurationKey, TrackedDuration>()
    
            // Matches are collected first and removed afterwards, because removing from the map
            // inside forEach would break the iteration; the returned list keeps insertion order.
            durations.forEach {
                if (it.key.generation == generation) {
                    removed[it.key] = it.value
                }
            }
    
            removed.keys.forEach {
                durations.remove(it)
            }
    
            removed.values.toList()
        }
    }

    fun contains(key: DurationKey): Boolean {
        return synchronized(lock) {
            durations.containsKey(key)
        }
    }

    fun getOrCreateDurationFrom(cookieKey: DurationKeySource): TrackedDuration {
        return getOrCreateDuration(cookieKey.toDurationKey())
    }
}
