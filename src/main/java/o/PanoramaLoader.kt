/*
 * Wraps the cart repository's refreshData in a Renderer that both takes and returns Unit.
 */
package o

class PanoramaLoader(
    private val cartRepository: AvailabilityRepository
) : MapsInitializer.Renderer<Unit, Unit> {
    override fun asInterface() {
        super.asInterface()
    }

    /**
     * runCatching catches every Throwable, cancellation included, so this call completes without
     * throwing.
     */
    override suspend fun onGetStatsCompleted(param: Unit) {
        // Refresh failures are ignored
        runCatching { cartRepository.refreshData() }
    }
}
