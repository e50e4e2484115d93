/*
 * Holds one market's app settings as decoded with kotlinx.serialization. It answers feature-flag
 * and amount-list queries against that nested configuration, and converts it into an
 * AppSettingsMarketEntity for storage. A section missing from the payload never causes an error:
 * it reads as disabled or empty. The timestamp is not serialized, so it takes the clock time at
 * which the object is built, including at decode time.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import shared.AmountsType
import shared.AppFeature
import util.orFalse

/**
 * Every property defaults to null, so any JSON section that is absent decodes as null. The JSON
 * key "credentialsVN" fills the credentials property.
 */
@Serializable
public class MarketAppSettingsDTO(
    @SerialName("upgrade")
    val upgrade: AppUpgradeContainerDTO? = null,

    @SerialName("features")
    @JvmField
    val features: FeaturesListDTO? = null,

    @SerialName("credentialsVN")
    @JvmField
    val credentials: CredentialsDTO? = null,

    @SerialName("transactionHistoryMaintenance")
    @JvmField
    val transactionHistoryMaintenance: FeatureEnabledDTO? = null,

    @SerialName("pay")
    @JvmField
    val pay: FeaturePayDTO? = null,

    @SerialName("scan")
    @JvmField
    val scan: FeatureScanDTO? = null,

    @SerialName("disablePrevOrders")
    @JvmField
    val disablePrevOrders: FeatureEnabledDTO? = null,

    @SerialName("svcWidgets")
    @JvmField
    val svcWidgets: FeatureEnabledDTO? = null,

    @SerialName("clearBasket")
    @JvmField
    val clearBasket: FeatureEnabledDTO? = null,

    @SerialName("dynamicNutritionalCalculation")
    @JvmField
    val dynamicNutritionalCalculation: FeatureEnabledDTO? = null,

    @SerialName("reload")
    @JvmField
    val reload: FeatureEnabledAndAmountsDTO? = null,

    @SerialName("autoReload")
    @JvmField
    val autoReload: FeatureEnabledAndAmountsDTO? = null,

    @SerialName("rum")
    val rum: RumConfigurationDTO? = null,

    @SerialName("inMobileRelay")
    val inMobileRelay: InMobileRelayDTO? = null,

    @SerialName("userId")
    val userId: String? = null,

    @Transient
    val timestamp: Instant = Clock.System.now()
) {

    // A feature whose configuration is missing counts as disabled.
    fun isFeatureEnabled(feature: AppFeature): Boolean = when (feature) {
        // The when has no else branch, so every AppFeature value must be mapped here, and a new
        // enum constant will not compile until it gets a branch. For example, a scan section
        // without a service entry gives null, which orFalse turns into false for SVCSupport.
        AppFeature.SVCSupport -> scan?.service?.enabled
        AppFeature.ScanOnly -> scan?.id?.enabled
        AppFeature.MOP_SVC -> pay?.svc?.enabled
        AppFeature.MOP_GPAY -> pay?.googlePay?.enabled
        AppFeature.MOP_CARD -> pay?.card?.enabled
        AppFeature.MOP_KNET -> pay?.knet?.enabled
        AppFeature.DISABLE_PREV_ORDERS -> disablePrevOrders?.enabled
        AppFeature.TRANSACTION_HISTORY_MAINTENANCE -> transactionHistoryMaintenance?.enabled
        AppFeature.SVC_WIDGET -> svcWidgets?.enabled
        AppFeature.CLEAR_BASKET -> clearBasket?.enabled
        AppFeature.NUTRITION_CALCULATOR -> dynamicNutritionalCalculation?.enabled
        // These four flags are read straight off features as plain values, not through nested
        // enabled objects.
        AppFeature.PARTNER_DISCOUNT -> features?.partnerDiscount
        AppFeature.STARS_IN_ORDER_JOURNEY -> features?.starsInOrderJourney
        AppFeature.FAVOURITE_STORES -> features?.favouriteStores
        AppFeature.DOUBLE_OPT_IN -> features?.doubleOptIn
        AppFeature.RELOAD -> reload?.enabled
        AppFeature.AUTORELOAD -> autoReload?.enabled
    }.orFalse()

    /**
     * If autoReload is present but its thresholdAmounts is null, AUTORELOAD_THRESHOLD returns an
     * empty list rather than null.
     */
    fun getAmounts(type: AmountsType): List<Double> = when (type) {
        AmountsType.RELOAD_AMOUNTS -> reload?.amounts
        AmountsType.AUTORELOAD_AMOUNTS -> autoReload?.amounts
        AmountsType.AUTORELOAD_THRESHOLD -> autoReload?.thresholdAmounts
    } ?: emptyList()

    fun toEntity(marketCode: String): AppSettingsMarketEntity {
        val entity = AppSettingsMarketEntity()
        entity.upgrade = upgrade?.toEntity()
        entity.credentialsVN = credentials?.toEntity()
        entity.pay = pay?.toEntity()
        entity.scan = scan?.toEntity()
        // The features flags are collapsed to false when missing. The enabled-only sections below,
        // from disablePrevOrders to nutritionCalculator, keep null when absent, so the entity can
        // tell an absent section from an explicit false.
        entity.partnerDiscount = features?.partnerDiscount.orFalse()
        entity.starsInOrderJourney = features?.starsInOrderJourney.orFalse()
        entity.favouriteStores = features?.favouriteStores.orFalse()
        entity.doubleOptIn = features?.doubleOptIn.orFalse()
        entity.disablePrevOrders = disablePrevOrders?.enabled
        entity.transactionHistoryMaintenance = transactionHistoryMaintenance?.enabled
        entity.reload = reload?.toEntity()
        entity.autoReload = autoReload?.toEntity()
        entity.svcWidgets = svcWidgets?.enabled
        entity.clearBasket = clearBasket?.enabled
        entity.nutritionCalculator = dynamicNutritionalCalculation?.enabled
        entity.rumConfiguration = rum?.toEntity()
        entity.inMobileRelay = inMobileRelay?.toEntity()
        // The entity's userId is filled with the market code passed in, and the DTO's own userId
        // property is not copied.
        entity.userId = marketCode
        // This stores the epoch milliseconds of when this DTO was created, not of when toEntity is
        // called.
        entity.lastupdate = timestamp.toEpochMilliseconds()
        return entity
    }
}
