/*
 * Builds a RewardStatusFetcher around the ApiClient bound under the stats qualifier, without
 * reading the parameters holder.
 */
package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructs a [RewardStatusFetcher].
 */
@Suppress("FunctionName")
internal fun RewardsStatusRemoteSourceFactory(
        scope: Scope,
        parametersHolder: ParametersHolder
): RewardStatusSource {
    val storeClient = scope.get<ApiClient>(qualifier = Qualifiers.stats())

    return RewardStatusFetcher(storeClient)
}
