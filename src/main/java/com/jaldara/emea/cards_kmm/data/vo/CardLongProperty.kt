/*
 * Wraps CardEntity's balanceDate Long as a mutable property reference, with both reads and writes
 * going straight to that property.
 */
package com.jaldara.emea.cards_kmm.data.vo

internal object CardLongProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "IPackageStatsObserver\$Stub\$dppppp", "bcc006300630063c()J", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).balanceDate
    }

    /**
     * toLong drops any fraction, so a Double 12.9 is stored as 12; a non-Number value throws on
     * the cast.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).balanceDate = (value as kotlin.Number).toLong()
    }
}
