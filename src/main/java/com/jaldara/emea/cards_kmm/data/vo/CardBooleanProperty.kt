/*
 * Wraps a CardEntity Boolean as a mutable property reference: get calls bc0063cc00630063() and set
 * calls setDigital.
 */
package com.jaldara.emea.cards_kmm.data.vo

internal object CardBooleanProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "onTransact", "bc0063cc00630063()Z", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).bc0063cc00630063()
    }

    /**
     * A null or non-Boolean value fails the cast and throws before setDigital runs.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).setDigital(value as kotlin.Boolean)
    }
}
