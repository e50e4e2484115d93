package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

/**
 * All-null defaults give Realm its no-arg constructor; null means unset, not false.
 */
data class AppSettingsMarketEntity(
    var doubleOptIn: Boolean? = null,
    var marketFlag: Boolean? = null,
    var disablePrevOrders: Boolean? = null,
    var transactionHistoryMaintenance: Boolean? = null,
) : RealmObject
