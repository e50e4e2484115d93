/*
 * Pairs a wall-clock reading with a monotonic reading, and both fields default to the current
 * clocks at construction.
 */
package o

/** Wall-clock time in milliseconds and monotonic time in nanoseconds, taken together. */
class TimeSnapshot(val timeMillis: Long = System.currentTimeMillis(), val nanoTime: Long = System.nanoTime()) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeSnapshot) return false

        if (timeMillis != other.timeMillis) return false
        if (nanoTime != other.nanoTime) return false

        return true
    }

    /**
     * Combines both fields with the multiplier 31, matching equals, which compares the same two
     * fields.
     */
    override fun hashCode(): Int {
        var result = timeMillis.hashCode()
        result = 31 * result + nanoTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "zzk(b006300630063c0063c=$timeMillis, IPackageStatsObserver=$nanoTime)"
    }
}
