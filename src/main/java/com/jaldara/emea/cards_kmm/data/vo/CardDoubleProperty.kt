/*
 * Wraps a CardEntity Double as a mutable property reference, reading it through
 * `IPackageStatsObserver$Stub$dppppp`() and writing it through setBalance.
 */
package com.jaldara.emea.cards_kmm.data.vo

internal object CardDoubleProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "b006300630063c0063c", "IPackageStatsObserver\$Stub\$dppppp()D", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).`IPackageStatsObserver$Stub$dppppp`()
    }

    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
      (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).setBalance((value as kotlin.Number).toDouble())
    }
}
