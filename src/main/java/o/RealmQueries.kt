/*
 * Adds a TypedRealm query extension that applies a QueryBuilder lambda, by default empty, before
 * building.
 */
package o

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

fun <T : TypedRealmObject> TypedRealm.query(
    kc: KClass<T>,
    function: QueryBuilder<T>.() -> Unit = {}
): RealmQuery<T> {
    val qb = QueryBuilder(this, kc)
    qb.function()
    return qb.build()
}
