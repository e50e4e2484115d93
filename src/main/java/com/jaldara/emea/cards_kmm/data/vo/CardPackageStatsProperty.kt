/*
 * Wraps a nullable CardEntity String as a mutable property reference: get calls PackageStats() and
 * set calls setBalanceCurrencyCode.
 */
package com.jaldara.emea.cards_kmm.data.vo

internal object CardPackageStatsProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "bc00630063c0063c", "PackageStats()Ljava/lang/String;", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).PackageStats()
    }

    /**
     * Casting to String? lets null through to setBalanceCurrencyCode, but any non-String value
     * throws.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).setBalanceCurrencyCode(value as kotlin.String?)
    }
}
