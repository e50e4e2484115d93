package o

object SequenceCounter {
    /**
     * Starts at 0, so the first next() call returns 0.
     */
    private var sequence = 0L

    // Returns the current value, then advances it.
    fun next() = sequence++
}
