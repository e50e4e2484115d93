/*
 * Gives one shared INSTANCE for reading and writing a HistoryEntity's points list, reached through
 * the accessor b00630063c0063c0063 and the setter setPoints rather than a Kotlin property.
 */
package com.jaldara.emea.history_kmm.data.vo

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's list of points; the getter is resolved by the signature string.
internal class PointsPropertyReference :
    MutablePropertyReference1Impl(
        HistoryEntity::class.java,
        "bc00630063c0063c",
        "b00630063c0063c0063()Lio/realm/kotlin/types/RealmList;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).b00630063c0063c0063()
    }

    /**
     * The element type is erased at runtime, so this cast only checks that value is a RealmList or
     * null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).setPoints(value as RealmList<HistoryPointEntity>?)
    }

    companion object {
        @JvmField
        val INSTANCE = PointsPropertyReference()
    }
}
