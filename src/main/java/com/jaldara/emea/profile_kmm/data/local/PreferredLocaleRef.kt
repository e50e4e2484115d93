/*
 * Wraps UserEntity.preferredLocale as a mutable property reference for reading or writing it on a
 * passed entity.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PreferredLocaleRef : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "preferredLocale",
    "getPreferredLocale()Ljava/lang/String;",
    0
) {
    override fun get(`this`: Any?): Any? {
        return (`this` as UserEntity).preferredLocale
    }

    /**
     * A null value fails the String cast, so this reference cannot clear the locale.
     */
    override fun set(`this`: Any?, `value`: Any?) {
        (`this` as UserEntity).preferredLocale = (`value` as String)
    }
}
