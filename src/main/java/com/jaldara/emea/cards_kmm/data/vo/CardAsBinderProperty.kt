/*
 * Wraps a CardEntity Double as a mutable property reference, reading it through asBinder() and
 * writing it through setAsBinder.
 */
package com.jaldara.emea.cards_kmm.data.vo

internal object CardAsBinderProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "onGetStatsCompleted", "asBinder()D", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).asBinder()
    }

    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
        (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).setAsBinder((value as kotlin.Number).toDouble())
    }
}
