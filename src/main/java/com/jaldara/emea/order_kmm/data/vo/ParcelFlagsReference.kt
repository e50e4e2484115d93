/*
 * Reflective mutable property over MenuEntity: get reads writeToParcel(), set writes through
 * setParcelFlags.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ParcelFlagsReference :
    MutablePropertyReference1Impl(MenuEntity::class.java, "bcc00630063c0063",
            "writeToParcel()I", 0) {
    public override operator fun get(receiver: Any?): Any? = (receiver as
            MenuEntity).writeToParcel()

    /**
     * toInt() keeps only the low 32 bits, so Long 4294967297 stores 1.
     */
    public override operator fun set(receiver: Any?, value: Any?) {
        (receiver as MenuEntity).setParcelFlags((value as Number).toInt())
    }
}
