/*
 * Wraps a Realm from scope in a new UserEntityRepository, returned as a UserEntityStore; params is
 * unused.
 */
package o

import io.realm.kotlin.Realm
import kotlin.jvm.functions.Function2

internal object RealmHolderFactory : Function2<parseOs, parseEventExecutionException, UserEntityStore> {

    override fun invoke(scope: parseOs, params: parseEventExecutionException): UserEntityStore {
        // Unlike the other lookups here, this one passes Qualifiers.deviceForRealm() as the
        // qualifier.
        val realm = scope.b006300630063c0063c(
            Realm::class,
            Qualifiers.deviceForRealm() as parseEventDevice,
            null
        ) as Realm
        return UserEntityRepository(realm)
    }
}
