// Stand-in for Realm Kotlin (its JVM build has no Arm native library): an in-memory store with only the members this app calls.
package io.realm.kotlin.types

import io.realm.kotlin.Deleteable

interface BaseRealmObject

interface TypedRealmObject : BaseRealmObject

/** A top-level object: stored in its own table, found by queries, upserted by primary key. */
interface RealmObject : TypedRealmObject, Deleteable

/** An object stored only inside its parent; it goes when the parent goes. */
interface EmbeddedRealmObject : TypedRealmObject, Deleteable

interface RealmList<E> : MutableList<E>, Deleteable

/** A point in time stored as seconds and nanoseconds since the epoch. */
class RealmInstant private constructor(val epochSeconds: Long, val nanosecondsOfSecond: Int) : Comparable<RealmInstant> {
    override fun compareTo(other: RealmInstant) =
        compareValuesBy(this, other, RealmInstant::epochSeconds, RealmInstant::nanosecondsOfSecond)

    override fun equals(other: Any?) =
        other is RealmInstant && other.epochSeconds == epochSeconds && other.nanosecondsOfSecond == nanosecondsOfSecond

    override fun hashCode() = epochSeconds.hashCode() * 31 + nanosecondsOfSecond

    override fun toString() = "RealmInstant(epochSeconds=$epochSeconds, nanosecondsOfSecond=$nanosecondsOfSecond)"

    companion object {
        fun from(epochSeconds: Long, nanosecondAdjustment: Int): RealmInstant {
            val seconds = epochSeconds + Math.floorDiv(nanosecondAdjustment, 1_000_000_000)
            return RealmInstant(seconds, Math.floorMod(nanosecondAdjustment, 1_000_000_000))
        }
    }
}
