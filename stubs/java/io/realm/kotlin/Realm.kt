// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin

import io.realm.kotlin.internal.RealmImpl
import io.realm.kotlin.internal.Stores
import io.realm.kotlin.query.RealmQuery
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.TypedRealmObject
import kotlin.reflect.KClass

/** What [MutableRealm.delete] accepts: an object, a query, or results. */
interface Deleteable

enum class UpdatePolicy { ERROR, ALL }

fun interface CompactOnLaunchCallback {
    fun shouldCompact(totalBytes: Long, usedBytes: Long): Boolean
}

interface TypedRealm {
    fun <T : TypedRealmObject> query(clazz: KClass<T>, query: String = "TRUEPREDICATE", vararg args: Any?): RealmQuery<T>
}

interface Realm : TypedRealm {
    suspend fun <R> write(block: MutableRealm.() -> R): R

    fun <R> writeBlocking(block: MutableRealm.() -> R): R

    companion object {
        fun open(configuration: RealmConfiguration): Realm = RealmImpl(Stores.open(configuration), configuration)

        fun deleteRealm(configuration: RealmConfiguration) = Stores.delete(configuration)
    }
}

interface MutableRealm : TypedRealm {
    fun <T : TypedRealmObject> copyToRealm(instance: T, updatePolicy: UpdatePolicy = UpdatePolicy.ERROR): T

    fun <T : BaseRealmObject> findLatest(obj: T): T?

    fun delete(deleteable: Deleteable)

    fun deleteAll()
}
