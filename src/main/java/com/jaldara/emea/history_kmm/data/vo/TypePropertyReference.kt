/*
 * Reads and writes HistoryEntity's type string through one shared INSTANCE.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's type.
internal class TypePropertyReference :
    MutablePropertyReference1Impl(HistoryEntity::class.java, "type", "getType()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).type
    }

    /**
     * The nullable cast stores null as it is, while a non-String value throws ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).type = value as String?
    }

    companion object {
        @JvmField
        val INSTANCE = TypePropertyReference()
    }
}
