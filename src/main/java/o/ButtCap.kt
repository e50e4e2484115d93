package o

/** Told of every failure to open or delete a realm. */
fun interface ButtCap {
    fun report(error: Throwable)
}
