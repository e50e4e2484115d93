/*
 * Holds one market's app settings as a Realm object and converts them to a MarketAppSettingsDTO.
 * Nested entities convert through their own methods, and flat Boolean flags are wrapped in feature
 * DTOs.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlinx.datetime.Instant

// Realm-managed model: the Realm compiler plugin generates the accessors that read and
// write these properties through the object's Realm reference once it is managed.
open class AppSettingsMarketEntity : RealmObject {

    var upgrade: AppUpgradeContainerEntity? = null
    var credentialsVN: CredentialsEntity? = null
    var pay: FeaturePayEntity? = null
    var scan: FeatureScanEntity? = null
    /**
     * Most flags default to false rather than null, so a new object that was never filled passes
     * false, not null, into the DTO wrappers.
     */
    var partnerDiscount: Boolean? = false
    var starsInOrderJourney: Boolean? = false
    var favouriteStores: Boolean? = false
    var doubleOptIn: Boolean? = false
    var marketFlag: Boolean? = null
    var disablePrevOrders: Boolean? = false
    var transactionHistoryMaintenance: Boolean? = false
    var reload: FeatureEnabledAndAmountsEntity? = null
    var autoReload: FeatureEnabledAndAmountsEntity? = null
    var svcWidgets: Boolean? = false
    var clearBasket: Boolean? = false

    var nutritionCalculator: Boolean? = false

    var rumConfiguration: RumConfigurationEntity? = null

    var inMobileRelay: InMobileRelayEntity? = null
    var userId: String? = null
    /**
     * Epoch milliseconds; the default 0 becomes the Unix epoch instant in toDto.
     */
    var lastupdate: Long = 0

    /**
     * Realm keeps this key unique among objects of this class.
     */
    @PrimaryKey
    var id: Int = 0

    /**
     * Arguments are positional, so their order must match the DTO constructors. Absent nested
     * entities give null fields, but each flat flag is always wrapped, even when null.
     */
    fun toDto(): MarketAppSettingsDTO = MarketAppSettingsDTO(
        upgrade?.toDto(),
        FeaturesListDTO(partnerDiscount, starsInOrderJourney, favouriteStores, doubleOptIn),
        credentialsVN?.toDto(),
        FeatureEnabledDTO(transactionHistoryMaintenance),
        pay?.toDto(),
        scan?.toFeatureScanDTO(),
        FeatureEnabledDTO(disablePrevOrders),
        FeatureEnabledDTO(svcWidgets),
        FeatureEnabledDTO(clearBasket),
        FeatureEnabledDTO(nutritionCalculator),
        reload?.toDTO(),
        autoReload?.toDTO(),
        rumConfiguration?.toDto(),
        inMobileRelay?.toDto(),
        userId,
        Instant.fromEpochMilliseconds(lastupdate)
    )
}
