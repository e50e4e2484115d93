/*
 * Write-transaction body that deletes every object in the given Realm.
 */
package o

import io.realm.kotlin.MutableRealm

internal object ClearRealmAction : Function1<MutableRealm, Unit> {
    override fun invoke(realm: MutableRealm) = realm.deleteAll()
}
