package com.jaldara.emea.cards_kmm.data.vo

/**
 * String member of CardEntity; the receiver must be a CardEntity or the cast throws.
 */
internal object CardAutoReloadStatusProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "autoReloadStatus", "getAutoReloadStatus()Ljava/lang/String;", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).autoReloadStatus
    }

    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
         (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).autoReloadStatus = value as kotlin.String
    }
}
