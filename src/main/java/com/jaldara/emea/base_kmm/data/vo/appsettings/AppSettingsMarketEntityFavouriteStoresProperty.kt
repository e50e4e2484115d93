/*
 * Exposes a shared mutable property reference to favouriteStores on AppSettingsMarketEntity,
 * casting the untyped receiver on every get and set.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal class AppSettingsMarketEntityFavouriteStoresProperty : MutablePropertyReference1Impl(AppSettingsMarketEntity::class.java, "favouriteStores", "getFavouriteStores()Ljava/lang/Boolean;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as AppSettingsMarketEntity).favouriteStores

    override fun set(receiver: Any?, value: Any?) {
        (receiver as AppSettingsMarketEntity).favouriteStores = value as Boolean?
    }

    companion object {
        @JvmField
        val INSTANCE = AppSettingsMarketEntityFavouriteStoresProperty()
    }
}
