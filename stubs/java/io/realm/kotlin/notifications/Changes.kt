// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.notifications

import io.realm.kotlin.query.RealmResults
import io.realm.kotlin.types.BaseRealmObject

sealed interface ResultsChange<T : BaseRealmObject> {
    val list: RealmResults<T>
}

/** The first emission of a results flow. */
class InitialResults<T : BaseRealmObject>(override val list: RealmResults<T>) : ResultsChange<T>

/** A later emission: a committed write changed the results. */
class UpdatedResults<T : BaseRealmObject>(override val list: RealmResults<T>) : ResultsChange<T>

sealed interface SingleQueryChange<O : BaseRealmObject> {
    val obj: O?
}

/** No object matches (yet). */
class PendingObject<O : BaseRealmObject> : SingleQueryChange<O> {
    override val obj: O? get() = null
}

class InitialObject<O : BaseRealmObject>(override val obj: O) : SingleQueryChange<O>

class UpdatedObject<O : BaseRealmObject>(override val obj: O) : SingleQueryChange<O>

/** The object that matched before is gone. */
class DeletedObject<O : BaseRealmObject> : SingleQueryChange<O> {
    override val obj: O? get() = null
}
