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
