package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to a string property of HistoryEntity; the getter is resolved by the signature string.
internal class TitlePropertyReference :
    MutablePropertyReference1Impl(HistoryEntity::class.java, "asBinder", "bcc0063cc0063()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).bcc0063cc0063()
    }

    /**
     * Null is passed on to setTitle; a non-String value throws ClassCastException before the
     * setter runs.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).setTitle(value as String?)
    }

    companion object {
        @JvmField
        val INSTANCE = TitlePropertyReference()
    }
}
