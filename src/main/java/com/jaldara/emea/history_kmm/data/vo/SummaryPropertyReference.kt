package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to a string property of HistoryEntity; the getter is resolved by the signature string.
internal class SummaryPropertyReference :
    MutablePropertyReference1Impl(
        HistoryEntity::class.java,
        "onGetStatsCompleted",
        "IPackageStatsObserver\$Stub\$dppppp()Ljava/lang/String;",
        0
    ) {

    /**
     * This getter's name contains dollar signs, so Kotlin source needs backticks to call it.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).`IPackageStatsObserver$Stub$dppppp`()
    }

    /**
     * Null passes the nullable cast unchanged.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).setSummary(value as String?)
    }

    companion object {
        @JvmField
        val INSTANCE = SummaryPropertyReference()
    }
}
