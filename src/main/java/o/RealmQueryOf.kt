package o

import io.realm.kotlin.TypedRealm
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/** The query of every object of [clazz], narrowed by [block] (FavouritesRepositoryImpl's lookups). */
fun <T : TypedRealmObject> TypedRealm.realmQuery(clazz: KClass<T>, block: (RealmQuery<T>) -> RealmQuery<T>): RealmQuery<T> =
    block(query(clazz))
