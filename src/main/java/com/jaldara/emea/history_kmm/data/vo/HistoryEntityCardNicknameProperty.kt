package com.jaldara.emea.history_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object HistoryEntityCardNicknameProperty : MutablePropertyReference1Impl(HistoryEntity::class.java, "asInterface", "bc00630063c0063c()Ljava/lang/String;", 0) {

    public override operator fun get(receiver: Any?): Any? {
        return (receiver as HistoryEntity).cardNickname
    }

    /**
     * Null is passed on; any non-String value fails the cast before it is stored.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as HistoryEntity).cardNickname = value as String?
    }
}
