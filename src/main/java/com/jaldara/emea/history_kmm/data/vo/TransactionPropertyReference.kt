/*
 * Reads and writes HistoryEntity's transaction through one shared INSTANCE, casting each receiver
 * to HistoryEntity.
 */
package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Mutable reference to HistoryEntity's transaction.
internal class TransactionPropertyReference :
    MutablePropertyReference1Impl(
        HistoryEntity::class.java,
        "transaction",
        "getTransaction()Lcom/jaldara/emea/history_kmm/data/vo/TransactionEntity;",
        0
    ) {

    override fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).transaction
    }

    /**
     * Null is accepted and stored, while a value that is not a TransactionEntity throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).transaction = value as TransactionEntity?
    }

    companion object {
        @JvmField
        val INSTANCE = TransactionPropertyReference()
    }
}
