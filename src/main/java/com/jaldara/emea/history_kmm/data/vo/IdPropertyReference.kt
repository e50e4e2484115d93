/*
 * Lets callers read and write HistoryEntity's id through one shared INSTANCE; get and set both
 * cast the receiver to HistoryEntity first.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's id.
internal class IdPropertyReference :
    MutablePropertyReference1Impl(HistoryEntity::class.java, "id", "getId()Ljava/lang/String;", 0) {

    /**
     * Reads id, the property EntityIdPropertyReference also uses.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).id
    }

    /**
     * A null or non-String value fails the non-null cast and throws, so id can never be cleared
     * this way.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).id = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = IdPropertyReference()
    }
}
