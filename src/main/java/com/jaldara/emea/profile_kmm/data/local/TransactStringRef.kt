/*
 * Wraps a UserEntity String as a mutable property reference, reading through onTransact() and
 * writing through setTransactString.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object TransactStringRef : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "onGetStatsCompleted",
    "onTransact()Ljava/lang/String;",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).onTransact()
    }

    /**
     * The value is cast to String first, so other types throw before setTransactString runs.
     */
    override fun set(`this`: Any?, `value`: Any) {
        (`this` as UserEntity).setTransactString((`value` as String))
    }
}
