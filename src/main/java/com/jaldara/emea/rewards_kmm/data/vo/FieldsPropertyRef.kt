/*
 * Lets generic callers read and replace CouponEntity's fields text through one object, routing get
 * and set to the entity's accessor methods.
 */
package com.jaldara.emea.rewards_kmm.data.vo

import kotlin.jvm.internal.MutablePropertyReference1Impl

/** Mutable property reference to a String property of [CouponEntity]. */
internal object FieldsPropertyRef : MutablePropertyReference1Impl(
    CouponEntity::class.java, "b006300630063c0063c", "onTransact()Ljava/lang/String;",
    0
) {
    override fun `get`(receiver: Any?): Any? = (receiver as CouponEntity).getFields()

    /**
     * Only String values pass this cast.
     */
    override fun `set`(receiver: Any?, value: Any?) {
        (receiver as CouponEntity).setFields(value as String)
    }
}
