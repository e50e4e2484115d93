/*
 * Wraps a UserEntity String as a mutable property reference, reading through
 * RemoteActionCompatParcelizer() and writing through setProfession.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object ProfessionProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "toString",
    "RemoteActionCompatParcelizer()Ljava/lang/String;",
    0
) {
    override fun get(`this`: Any?): Any {
        return (`this` as UserEntity).RemoteActionCompatParcelizer()
    }

    /**
     * A non-String value fails the cast and throws before setProfession runs.
     */
    override fun set(`this`: Any?, `value`: Any) {
        (`this` as UserEntity).setProfession((`value` as String))
    }
}
