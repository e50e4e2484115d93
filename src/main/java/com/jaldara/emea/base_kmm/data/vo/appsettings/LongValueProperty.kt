/*
 * Reads and writes the Long lastupdate of AppSettingsMarketEntity through a mutable property
 * reference, and the descriptor ends in J, the JVM type code for long.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object LongValueProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "onTransact",
        "bcc006300630063c()J",
        0
    ) {
    /**
     * Going through Number accepts any numeric box, so an Int 5 becomes 5L and a Double 3.9 is
     * truncated to 3.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).lastupdate = (value as Number).toLong()
    }

    /**
     * The primitive long is returned boxed as java.lang.Long because the result type is Any?.
     */
    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).lastupdate
    }
}
