/*
 * Reflective mutable property over MenuEntity's imageUrl, reading and writing it directly on each
 * call.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ImageUrlReference : MutablePropertyReference1Impl(MenuEntity::class.java, "imageUrl",
        "getImageUrl()Ljava/lang/String;", 0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as MenuEntity).imageUrl

    /**
     * Null passes the String? cast, so imageUrl can be set to null.
     */
    public override  operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).imageUrl = value as String?
    }
}
