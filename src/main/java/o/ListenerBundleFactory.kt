/*
 * Assembles a RewardStatusRepositoryImpl from a listener source, a reward status source and a
 * local store, each resolved from the scope by type alone.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun RewardStatusRepositoryFactory(
        scope: Scope,
        parametersHolder: ParametersHolder
): RewardStatusRepositoryImpl {
    val remoteSource = scope.get<ListenerSource>()
    val localSource = scope.get<RewardStatusSource>()
    val localStore = scope.get<RewardsStatusRepository>()

    return RewardStatusRepositoryImpl(
            remoteSource,
            localSource,
            localStore
    )
}
