/*
 * Exposes the repository's error stream as a use case, unchanged.
 */
package o

import kotlinx.coroutines.flow.Flow

class ErrorEventsFlow(
    private val repository: AvailabilityRepository,
) : UseCase<Unit, Flow<Throwable>> {
    override fun invoke(p1: Unit): Flow<Throwable> = repository.observeErrors()
}
