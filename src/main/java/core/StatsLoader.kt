package core

import kotlinx.coroutines.withContext

class StatsLoader(private val dataSource: DataSource) {
    companion object {
        // Ignores the response, so the outcome carries only Unit.
        private fun parse(status: Int, headers: Map<*, *>, body: String?) {
        }
    }

    /**
     * Uses the companion parse, which ignores the response, so the payload is Unit.
     */
    suspend fun load(request: Request) = load(request=request, parser=::parse)

    /**
     * Runs the fetch on the io dispatcher and suspends until the outcome is ready.
     */
    suspend fun <T> load(request: Request, parser: Parser<T>): Outcome<T> = withContext(DispatcherProvider.io) {
        try {
            dataSource.fetch(request=request, parser=parser).run {
                Outcome(payload=payload, headers=headers, status=status, tag=tag)
            }
        } catch (exception: Exception) {
            // Failures are returned as an error outcome instead of being thrown.
            Outcome<T>(error=exception)
        }
    }
}
