/*
 * Builds a RefreshHandler around the LocationBias that the given parseOs returns and hands it back
 * typed as Any, so callers must cast it. invoke delegates to createLocationTracker and steps two
 * counters before and after that call.
 */
package o

class LocationTrackerFactory : Function2<parseOs, parseEventExecutionException, Any> {
    override fun invoke(o1: parseOs, o2: parseEventExecutionException): Any {
        // First call: (0 + 67) % 128 sets counterD to 67. createLocationTracker then sets counterC
        // to 90, and the step after it overwrites counterC with (67 + 75) % 128 = 14.
        val i: Int = (counterC + 67) % 128
        counterD = i
        val i1: Int = i % 2
        val locationTracker: Any = createLocationTracker(o1, o2)
        val i2: Int = (counterD + 75) % 128
        counterC = i2
        if (i2 % 2 != 0) {
            val i3: Int = 87 / 0
        }
        return locationTracker
    }

    fun createLocationTracker(os: parseOs, e: parseEventExecutionException): Any {
        val locationTracker: RefreshHandler =
            RefreshHandler(os.b006300630063c0063c(LocationBias::class, null, null) as LocationBias)
        val i: Int = (counterD + 23) % 128
        counterC = i
        if (i % 2 != 0) {
            val i1: Int = 2 / 0
        }
        return locationTracker
    }

    /**
     * Kept in the companion object, so every factory instance shares the same two counters.
     */
    companion object {
        // Stepped on every call; their parity decides whether a branch throws.
        private var counterC: Int = 0
        private var counterD: Int = 1
    }
}
