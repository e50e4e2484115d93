package o

/** Where the passcode is written: a new passcode by its value, or, with none, the unlock itself. */
interface StatsSource {
    suspend fun loadAll()

    suspend fun loadByKey(key: String)
}
