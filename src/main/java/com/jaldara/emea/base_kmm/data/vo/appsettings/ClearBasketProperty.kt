/*
 * Wraps the nullable Boolean clearBasket of AppSettingsMarketEntity in a mutable property
 * reference, whose untyped get and set cast their arguments before touching the field.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ClearBasketProperty : MutablePropertyReference1Impl(
        AppSettingsMarketEntity::class.java,
        "clearBasket",
        "getClearBasket()Ljava/lang/Boolean;",
        0
    ) {
    /**
     * A null value passes the Boolean? cast and is stored as it is.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).clearBasket = value as Boolean?
    }

    override fun get(receiver: Any?): Any? {
        return (receiver as AppSettingsMarketEntity).clearBasket
    }
}
