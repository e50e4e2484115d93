/*
 * Reflective mutable property over MenuEntity's diacriticName; each call casts the receiver, so a
 * null or non-MenuEntity receiver throws.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object DiacriticNameReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "diacriticName", "getDiacriticName()Ljava/lang/String;",
            0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as
            MenuEntity).diacriticName

    /**
     * Only a non-null String gets past this cast.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).diacriticName = value as String
    }
}
