package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

// Market-level app settings stored in Realm.
open class AppSettingsMarketEntity : RealmObject {

    var featureScan: FeatureScanEntity? = null
    /**
     * Nullable, so an unset flag stays distinct from false.
     */
    var svcWidgets: Boolean? = null
    var clearBasket: Boolean? = null
    var nutritionCalculator: Boolean? = null

}
