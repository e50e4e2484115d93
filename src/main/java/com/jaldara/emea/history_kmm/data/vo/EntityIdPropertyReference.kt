package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's id under its stored property name.
internal class EntityIdPropertyReference :
    MutablePropertyReference1Impl(
        HistoryEntity::class.java,
        "b006300630063c0063c",
        "bccc00630063c()Ljava/lang/String;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).id
    }

    /**
     * Uses the same id as IdPropertyReference, so a write through either reference
     * is read by both.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).id = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = EntityIdPropertyReference()
    }
}
