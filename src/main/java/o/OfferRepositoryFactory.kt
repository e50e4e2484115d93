package o

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Constructs a [CameraPaddingSource].
 */
@Suppress("FunctionName")
internal fun MapServiceRepositoryFactory(
        scope: Scope,
        parametersHolder: ParametersHolder
): CameraPaddingSource {
    // This uses the shared RewardStatusRepository single, and a new CameraPaddingSource is built for
    // each PaddingSource lookup.
    val rewardStatusRepository = scope.get<RewardStatusRepository>()
    val storeClient = scope.get<AppConfig>()

    return CameraPaddingSource(rewardStatusRepository, storeClient)
}
