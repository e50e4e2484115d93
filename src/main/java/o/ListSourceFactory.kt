package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructs a [NonNullStatsSource].
 */
@Suppress("FunctionName")
internal fun StoreSummaryRepositoryFactory(
        scope: Scope,
        parametersHolder: ParametersHolder
): NonNullStatsSource {
    // RewardStatusRepository is a single, so every instance wraps the same object.
    val rewardStatusRepository = scope.get<RewardStatusRepository>()
    return NonNullStatsSource(rewardStatusRepository)
}
