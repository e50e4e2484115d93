package o

/** Process-wide counters; each call returns the current value and then advances it by one. */
object IdSequence {
    /**
     * Each method owns one counter, so the first call to each returns 0.
     */
    private var counter = 0L
    private var bumpValue = 0L
    private var flipValue = 0L
    private var flipBase = 0L

    fun next(): Long = counter++
    fun bump(): Long { val v = bumpValue; bumpValue = v + 1; return v }
    fun flip(): Long {
        val v = flipValue
        flipValue = v + 1L
        return v
    }

    fun current(): Long {
        val snapshot = flipBase
        flipBase = snapshot + 1L
        return snapshot
    }
}
