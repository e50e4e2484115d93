package o

class StatsLoader(private val statsSource: StatsSource) : MapsInitializer.Renderer {
    override suspend fun onGetStatsCompleted(o: Any?) {
        // A null result passes this cast and triggers a full load; non-strings throw.
        load(o as String?)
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
