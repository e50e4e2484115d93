/*
 * Exposes the repository's observed status as a use case, dropping every null emission.
 */
package o

import common.RewardStatus

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

class NonNullStatsSource(private val store: RewardStatusRepository) : UseCase<Unit, Flow<RewardStatus>> {
    override fun execute(input: Unit): Flow<RewardStatus> = store.observeStatus().filterNotNull()
}
