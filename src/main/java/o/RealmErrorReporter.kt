package o

/** Told of every failure to open or delete a realm. */
fun interface RealmErrorReporter {
    fun report(error: Throwable)
}
