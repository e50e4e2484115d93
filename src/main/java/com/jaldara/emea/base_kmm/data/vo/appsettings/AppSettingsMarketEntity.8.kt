/*
 * Defines a market's stored app settings record as a Realm object and gives the Realm library what
 * it needs to create, read and write it. The class holds twenty properties: nested settings
 * objects, nullable Boolean flags, a userId, a Long lastupdate and an Int id that serves as
 * primary key. The companion supplies a no-argument constructor, the property references keyed by
 * name and a schema with one property description per field. The property declarations, the field
 * map and the schema list must therefore name the same fields with the same spelling.
 */
package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Every property has a default value, which is what lets the companion build an instance with the
 * empty constructor call.
 */
public open class AppSettingsMarketEntity : RealmObject, RealmObjectInternal {
    /**
     * Nested settings objects start as null and appear as object links in the schema; reload and
     * autoReload below both link to FeatureEnabledAndAmountsEntity.
     */
    public var upgrade: AppUpgradeContainerEntity? = null
    public var credentialsVN: CredentialsEntity? = null
    public var pay: FeaturePayEntity? = null
    public var scan: FeatureScanEntity? = null
    /**
     * These flags are nullable yet default to false, so null only appears when a caller or stored
     * data sets it; the schema marks each of them nullable to match.
     */
    public var partnerDiscount: Boolean? = false
    public var starsInOrderJourney: Boolean? = false
    public var favouriteStores: Boolean? = false
    public var doubleOptIn: Boolean? = false
    public var disablePrevOrders: Boolean? = false
    public var transactionHistoryMaintenance: Boolean? = false
    public var reload: FeatureEnabledAndAmountsEntity? = null
    public var autoReload: FeatureEnabledAndAmountsEntity? = null
    public var svcWidgets: Boolean? = false
    public var clearBasket: Boolean? = false
    public var nutritionCalculator: Boolean? = false
    public var rumConfiguration: RumConfigurationEntity? = null
    public var inMobileRelay: InMobileRelayEntity? = null
    /**
     * Declared nullable with a null default, and described in the schema as a nullable STRING
     * property.
     */
    public var userId: String? = null
    /**
     * A non-null Long starting at 0; the schema gives it the INT property type, the same type used
     * for the Int id.
     */
    public var lastupdate: Long = 0
    /**
     * Primary key, named both in ClassInfo.create and in io_realm_kotlin_primaryKey; every new
     * instance starts at 0, so id must be set before two new objects can be told apart by key.
     */
    public var id: Int = 0
    /**
     * Starts as null, so a freshly constructed instance carries no reference to stored data.
     */
    override var `io_realm_kotlin_objectReference`: RealmObjectReference<out RealmObject>? = null

    // Describes the entity to Realm: its schema, class, class kind, name, fields and primary key.
    public companion object : RealmObjectCompanion {
        /**
         * Maps each schema field name to its property reference; the unchecked cast widens the
         * receiver type from AppSettingsMarketEntity to RealmObject so the map fits the type the
         * companion interface expects.
         */
        @Suppress("UNCHECKED_CAST")
        private var fieldCache: Map<String, KMutableProperty1<RealmObject, Any?>> = mapOf(
            "upgrade" to AppSettingsMarketEntity::upgrade,
            "credentialsVN" to AppSettingsMarketEntity::credentialsVN,
            "pay" to AppSettingsMarketEntity::pay,
            "scan" to AppSettingsMarketEntity::scan,
            "partnerDiscount" to AppSettingsMarketEntity::partnerDiscount,
            "starsInOrderJourney" to AppSettingsMarketEntity::starsInOrderJourney,
            "favouriteStores" to AppSettingsMarketEntity::favouriteStores,
            "doubleOptIn" to AppSettingsMarketEntity::doubleOptIn,
            "disablePrevOrders" to AppSettingsMarketEntity::disablePrevOrders,
            "transactionHistoryMaintenance" to AppSettingsMarketEntity::transactionHistoryMaintenance,
            "reload" to AppSettingsMarketEntity::reload,
            "autoReload" to AppSettingsMarketEntity::autoReload,
            "svcWidgets" to AppSettingsMarketEntity::svcWidgets,
            "clearBasket" to AppSettingsMarketEntity::clearBasket,
            "nutritionCalculator" to AppSettingsMarketEntity::nutritionCalculator,
            "rumConfiguration" to AppSettingsMarketEntity::rumConfiguration,
            "inMobileRelay" to AppSettingsMarketEntity::inMobileRelay,
            "userId" to AppSettingsMarketEntity::userId,
            "lastupdate" to AppSettingsMarketEntity::lastupdate,
            "id" to AppSettingsMarketEntity::id,
        ) as Map<String, KMutableProperty1<RealmObject, Any?>>

        /**
         * Returns a new instance with every default above, for example all flags false, id 0 and
         * lastupdate 0.
         */
        override fun `io_realm_kotlin_newInstance`(): Any = AppSettingsMarketEntity()

        override val `io_realm_kotlin_classKind`: RealmClassKind = RealmClassKind.STANDARD

        /**
         * Must equal the class name passed to ClassInfo.create in createClassImpl.
         */
        override val `io_realm_kotlin_className`: String = "AppSettingsMarketEntity"

        /**
         * Builds a new RealmClassImpl on every call by casting the Any returned from
         * createClassImpl; nothing is cached here, unlike the field map.
         */
        override fun `io_realm_kotlin_schema`(): RealmClassImpl {
            return createClassImpl() as RealmClassImpl
        }

        /**
         * Returns the same fieldCache map on every read instead of building a new one.
         */
        override val `io_realm_kotlin_fields`: Map<String, KMutableProperty1<RealmObject, Any?>>
            get() = fieldCache

        /**
         * The cast changes the value type of the id reference from Int to Any?, which lets it fit
         * the declared property type.
         */
        @Suppress("UNCHECKED_CAST")
        override val `io_realm_kotlin_primaryKey`: KMutableProperty1<AppSettingsMarketEntity, Any?> =
            AppSettingsMarketEntity::id as KMutableProperty1<AppSettingsMarketEntity, Any?>

        /**
         * Exposes the Kotlin class object for the entity.
         */
        override val `io_realm_kotlin_class`: KClass<AppSettingsMarketEntity> = AppSettingsMarketEntity::class

        /**
         * Property entries follow declaration order. The first Boolean flag in each entry is true
         * for every nullable Kotlin property and false for lastupdate and id. The second flag is
         * true only for id, matching the primary key named in ClassInfo.create. Object entries
         * give the linked entity class, while scalar entries pass null in that position.
         */
        public fun createClassImpl(): Any = RealmClassImpl(
            ClassInfo.create("AppSettingsMarketEntity", "id", 20, false, false),
            listOf(
                createPropertyInfo("upgrade", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, AppUpgradeContainerEntity::class, "", true, false, false, false),
                createPropertyInfo("credentialsVN", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, CredentialsEntity::class, "", true, false, false, false),
                createPropertyInfo("pay", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, FeaturePayEntity::class, "", true, false, false, false),
                createPropertyInfo("scan", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, FeatureScanEntity::class, "", true, false, false, false),
                createPropertyInfo("partnerDiscount", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("starsInOrderJourney", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("favouriteStores", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("doubleOptIn", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("disablePrevOrders", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("transactionHistoryMaintenance", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("reload", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, FeatureEnabledAndAmountsEntity::class, "", true, false, false, false),
                createPropertyInfo("autoReload", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, FeatureEnabledAndAmountsEntity::class, "", true, false, false, false),
                createPropertyInfo("svcWidgets", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("clearBasket", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("nutritionCalculator", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("rumConfiguration", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, RumConfigurationEntity::class, "", true, false, false, false),
                createPropertyInfo("inMobileRelay", "", PropertyType.RLM_PROPERTY_TYPE_OBJECT, CollectionType.RLM_COLLECTION_TYPE_NONE, InMobileRelayEntity::class, "", true, false, false, false),
                createPropertyInfo("userId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
                createPropertyInfo("lastupdate", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
                createPropertyInfo("id", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false),
            )
        )

    }
}
