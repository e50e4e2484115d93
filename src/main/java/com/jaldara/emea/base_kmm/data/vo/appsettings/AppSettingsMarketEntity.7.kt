/*
 * Defines a Realm-persisted market settings object and maps it to a transfer object. The id getter
 * reads the "id" column from the native Realm object when an object reference is set, and
 * otherwise returns its own backing field. toDto calls getters declared elsewhere in the class and
 * builds a MarketAppSettingsDTO from them. Equality, hashing and text form are all delegated to
 * the Realm helper, so they follow the Realm object rather than plain field values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.types.RealmObject
import kotlinx.datetime.Instant
import util.toPrimitive

// Members used here that are declared elsewhere in the class:
// fun getAppUpgradeContainer(): AppUpgradeContainerEntity?
// fun getCredentials(): CredentialsEntity?
// fun getFeaturePay(): FeaturePayEntity?
// fun getFeatureScan(): FeatureScanEntity?
// fun getFirstFeature(): Boolean?
// fun getSecondFeature(): Boolean?
// fun getThirdFeature(): Boolean?
// fun getInMobileRelayEntityProperty(): Boolean?
// fun getDisablePrevOrders(): Boolean?
// fun getFeatureEnabled(): Boolean?
// fun getStatsEnabled(): Boolean?
// fun getOfferEnabled(): Boolean?
// fun getSvcWidgets(): Boolean?
// fun getState(): FeatureEnabledAndAmountsEntity?
// fun getThresholdAmounts(): FeatureEnabledAndAmountsEntity?
// fun getRumConfiguration(): RumConfigurationEntity?
// fun getInMobileRelay(): InMobileRelayEntity?
// fun getLastUpdate(): Long
// fun getName(): String?
public class AppSettingsMarketEntity : RealmObject, RealmObjectInternal {

    /**
     * Kept under the Kotlin name entityId, but read from the stored property named "id".
     */
    public var entityId: Int = 0
        get() {
            // With no object reference, the getter falls back to the backing field, which starts
            // at 0.
            val internalObj = this.io_realm_kotlin_objectReference
            return if (internalObj != null) {
                val allocator: MemAllocator = JvmMemAllocator
                // The column key comes from propertyInfoOrThrow("id"), which throws if the schema
                // has no property by that name.
                val value: RealmValue = RealmInterop.realm_get_value(
                    allocator,
                    internalObj.objectPointer,
                    internalObj.propertyInfoOrThrow("id").key
                )
                // A stored null is treated as no value
                val storedValue: RealmValue? = when (value.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
                    true -> null
                    false -> value
                }
                // A stored null makes the !! throw a NullPointerException instead of returning 0,
                // and the stored integer is narrowed to Int by toInt.
                storedValue?.value?.integer?.toInt()!!
            } else {
                field
            }
        }

    /**
     * Nested entities that are null give null DTOs, but each boolean flag is always wrapped in a
     * FeatureEnabledDTO after toPrimitive, so those five DTOs are never null themselves.
     */
    public fun toDto(): MarketAppSettingsDTO {
        val appUpgradeDTO = getAppUpgradeContainer()?.toDto()
        val featuresListDto =
            FeaturesListDTO(getFirstFeature(), getSecondFeature(), getThirdFeature(),
                getInMobileRelayEntityProperty())
        val credentialsDTO = getCredentials()?.toDto()
        val featurePayDTO = getFeaturePay()?.toDto()
        val featureScanDTO =
            getFeatureScan()?.toDto()
        val disablePrevOrdersDTO =
            FeatureEnabledDTO(getDisablePrevOrders().toPrimitive())
        val featureEnabledDTO =
            FeatureEnabledDTO(getFeatureEnabled().toPrimitive())
        val stateDTO =
            getState()?.toDto()
        val thresholdDTO = getThresholdAmounts()?.toDto()
        val svcWidgetsDTO =
            FeatureEnabledDTO(getSvcWidgets().toPrimitive())
        val statsEnabledDTO =
            FeatureEnabledDTO(getStatsEnabled().toPrimitive())
        val offerEnabledDTO =
            FeatureEnabledDTO(getOfferEnabled().toPrimitive())
        val rumConfigurationDto =
            getRumConfiguration()?.toDto()
        val inMobileRelayDto =
            getInMobileRelay()?.toDto()
        val name = getName()
        // The stored value is read as epoch milliseconds, so 1500 becomes an Instant 1.5 seconds
        // after the epoch.
        val lastUpdate = Instant.fromEpochMilliseconds(getLastUpdate())
        // Arguments are positional, and featureEnabledDTO is passed fourth, ahead of
        // featurePayDTO, even though it is built later, so reordering here changes which field
        // receives each value.
        return MarketAppSettingsDTO(appUpgradeDTO,
            featuresListDto,
            credentialsDTO,
            featureEnabledDTO,
            featurePayDTO,
            featureScanDTO,
            disablePrevOrdersDTO,
            svcWidgetsDTO,
            statsEnabledDTO,
            offerEnabledDTO,
            stateDTO,
            thresholdDTO,
            rumConfigurationDto,
            inMobileRelayDto,
            name,
            lastUpdate)
    }

    /**
     * Stays null until Realm sets it, and the id getter uses it to pick between the native read
     * and the backing field.
     */
    public override var io_realm_kotlin_objectReference: io.realm.kotlin.internal.RealmObjectReference<com.jaldara.emea.base_kmm.data.vo.appsettings.AppSettingsMarketEntity>? = null

    override fun equals(other: Any?): Boolean {
        return io.realm.kotlin.internal.RealmObjectHelper.realmEquals(this, other)
    }

    override fun hashCode(): Int {
        return io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(this)
    }

    override fun toString(): String {
        return io.realm.kotlin.internal.RealmObjectHelper.realmToString(this)
    }
}
