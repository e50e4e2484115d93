/*
 * Wraps one UserEntity value as a mutable property reference: get returns b00630063c0063c0063()
 * and set passes a String to setNameString.
 */
package com.jaldara.emea.profile_kmm.data.local

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object NameStringProperty : MutablePropertyReference1Impl(
    UserEntity::class.java,
    "IPackageStatsObserver\$Stub\$dppppp",
    "b00630063c0063c0063()Ljava/lang/String;",
    0,
) {
    override fun get(receiver: Any): Any? = (receiver as UserEntity).b00630063c0063c0063()

    /**
     * A null or non-String value fails the cast before setNameString runs.
     */
    override fun set(receiver: Any, value: Any?) {
        (receiver as UserEntity).setNameString(value as String)
    }
}
