/*
 * Reacts to a stats-completed renderer callback by suspending on a repository data refresh.
 */
package o

class PanoramaCompass(
    private val repository: AvailabilityRepository
) : MapsInitializer.Renderer<Unit> {

    override fun asInterface() {
        super.asInterface()
    }

    override suspend fun onGetStatsCompleted(unit: Unit) {
        collectStats(unit)
    }

    /**
     * The Unit argument is ignored here.
     */
    suspend fun collectStats(unit: Unit) {
        repository.refreshData()
    }

}
