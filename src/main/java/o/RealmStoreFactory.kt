/*
 * Wraps the Realm bound under the write qualifier in a RewardsStatusLocalStore, which persists
 * reward status in that single shared database.
 */
package o

import io.realm.kotlin.Realm
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("FunctionName")
internal fun RewardsStatusLocalStoreFactory(
        scope: Scope,
        parametersHolder: ParametersHolder
): RewardsStatusRepository {
    val realm = scope.get<Realm>(qualifier = Qualifiers.write())

    return RewardsStatusLocalStore(realm)
}
