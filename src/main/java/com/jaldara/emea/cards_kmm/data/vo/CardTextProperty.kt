/*
 * Wraps a nullable CardEntity String as a mutable property reference, reading it through
 * bcc0063cc0063() and writing it through setNicknameText.
 */
package com.jaldara.emea.cards_kmm.data.vo

internal object CardTextProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(com.jaldara.emea.cards_kmm.data.vo.CardEntity::class.java, "bccc00630063c", "bcc0063cc0063()Ljava/lang/String;", 0) {
    override fun get(receiver: kotlin.Any?): kotlin.Any? {
        return (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).bcc0063cc0063()
    }

    /**
     * Null passes the String? cast and reaches setNicknameText; any non-String value throws.
     */
    override fun set(receiver: kotlin.Any?, value: kotlin.Any?) {
         (receiver as com.jaldara.emea.cards_kmm.data.vo.CardEntity).setNicknameText(value as kotlin.String?)
    }
}
