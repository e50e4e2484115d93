package o

/**
 * Monotonically increasing counter.
 * Not persisted across process restarts.
 */
object SequenceGenerator {
    private var n = 0L
    /**
     * Returns the value before incrementing, so the first call gives 0.
     */
    fun next() = n++
}
