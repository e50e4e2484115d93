package o

class StatsLoader(private val statsSource: StatsSource) : SuspendUseCase<String?, Unit> {
    override suspend fun execute(param: String?) {
        // A null key triggers a full load.
        load(param)
    }

    // Without a key everything is loaded, otherwise only the entry for that key.
    suspend fun load(key: String?) {
        if (key == null) {
            statsSource.loadAll()
        } else {
            statsSource.loadByKey(key)
        }
    }
}
