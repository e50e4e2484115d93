/*
 * Passes each completed string value on to the error observer's observeErrors.
 */
package o

class ObserveErrorsUseCase(
    private val controls: ErrorObserver,
) : MapsInitializer.Renderer<String> {
    override suspend fun onGetStatsCompleted(value: String) {
        controls.observeErrors(value)
    }
}
