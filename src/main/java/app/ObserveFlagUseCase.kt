/*
 * Exposes the flag source's Boolean stream as a use case with no input.
 */
package app

import kotlinx.coroutines.flow.Flow

class ObserveFlagUseCase(private val openEndRange: FlagSource) : UseCase<Unit, Flow<Boolean>> {
    override fun toFlow(input: Unit): Flow<Boolean> = openEndRange.asFlow()
}
