package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to the float property of HistoryEntity; the getter is resolved by the signature string.
internal class FloatPropertyReference :
    MutablePropertyReference1Impl(HistoryEntity::class.java, "onTransact", "bcc00630063c0063()F", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).totalPoints
    }

    /**
     * A null value fails the Number cast. Any Number is narrowed with toFloat, so an Int 5 is
     * stored as 5.0f.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).totalPoints = (value as Number).toFloat()
    }

    companion object {
        @JvmField
        val INSTANCE = FloatPropertyReference()
    }
}
