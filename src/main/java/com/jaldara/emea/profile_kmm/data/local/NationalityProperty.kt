/*
 * Wraps a UserEntity String as a mutable property reference, reading through bc0063cc00630063()
 * and writing through setNationality.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object NationalityProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "bcc0063cc0063",
    "bc0063cc00630063()Ljava/lang/String;",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).bc0063cc00630063()
    }

    /**
     * The value is cast to String before setNationality sees it, so any other type throws.
     */
    override fun set(`this`: Any?, `value`: Any) {
        (`this` as UserEntity).setNationality((`value` as String))
    }
}
