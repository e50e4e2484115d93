// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.query

import io.realm.kotlin.Deleteable
import io.realm.kotlin.notifications.ResultsChange
import io.realm.kotlin.notifications.SingleQueryChange
import io.realm.kotlin.types.BaseRealmObject
import kotlinx.coroutines.flow.Flow

interface RealmQuery<T : BaseRealmObject> : Deleteable {
    /** Narrows this query: the new predicate is ANDed, its SORT/DISTINCT/LIMIT follow the existing ones. */
    fun query(filter: String, vararg arguments: Any?): RealmQuery<T>

    fun find(): RealmResults<T>

    fun first(): RealmSingleQuery<T>

    /** Emits the results now and again after each committed write that changes them. */
    fun asFlow(): Flow<ResultsChange<T>>
}

interface RealmSingleQuery<T : BaseRealmObject> {
    fun find(): T?

    fun asFlow(): Flow<SingleQueryChange<T>>
}

interface RealmResults<T : BaseRealmObject> : List<T>, Deleteable {
    fun asFlow(): Flow<ResultsChange<T>>
}
