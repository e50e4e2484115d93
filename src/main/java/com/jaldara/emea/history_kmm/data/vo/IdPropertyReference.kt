package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's id.
internal class IdPropertyReference :
    MutablePropertyReference1Impl(HistoryEntity::class.java, "id", "getId()Ljava/lang/String;", 0) {

    /**
     * Reads through bccc00630063c, the getter EntityIdPropertyReference also uses, although the
     * signature string names getId.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).bccc00630063c()
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).setId(value as String?)
    }

    companion object {
        @JvmField
        val INSTANCE = IdPropertyReference()
    }
}
