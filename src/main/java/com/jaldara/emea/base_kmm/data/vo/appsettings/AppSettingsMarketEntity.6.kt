package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject

// Realm-managed model: the Realm compiler plugin generates the accessors that read and
// write these properties through the object's Realm reference once it is managed.
open class AppSettingsMarketEntity : RealmObject {

    /**
     * Null is stored separately from false.
     */
    var nutritionCalculator: Boolean? = null

    /**
     * Realm requires linked object properties to be nullable, so both links stay optional.
     */
    var rumConfiguration: RumConfigurationEntity? = null

    var inMobileRelay: InMobileRelayEntity? = null
}
