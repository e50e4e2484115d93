/*
 * Gives AppSettingsMarketEntity three nullable Boolean settings, each of which lives in a private
 * backing field until the object has a realm object reference and is read from or written to the
 * realm's stored column after that. The file-level suppression lets this code call Realm's
 * internal interop and helper members directly. Whether an object reference exists picks the path:
 * getters read the native value and turn the null type into Kotlin null, and setters check the
 * object, refuse to change the primary key, then write the value through a memory-tracking
 * allocator that they free afterwards.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.schema.ClassMetadata
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KMutableProperty1

// AppSettingsMarketEntity is spread over several parts. This one holds the
// star, favourite-store and partner-discount accessors and the realm reads and writes behind them.
// Members used here but declared in other parts:
// io_realm_kotlin_objectReference
open class AppSettingsMarketEntity() : RealmObject, RealmObjectInternal {

    /**
     * Holds starsInOrderJourney only while the object has no object reference. It starts as null,
     * so an unmanaged, never-set object reads null.
     */
    private var starsInOrderJourneyValue: Boolean? = null
    var starsInOrderJourney: Boolean?
    get() {
        // With no object reference the getter returns the backing field and makes no native call.
        val objectReference = this.io_realm_kotlin_objectReference ?: return this.starsInOrderJourneyValue
        // The read uses the shared, non-tracking allocator, so the getter has nothing to free.
        val allocator: MemAllocator = JvmMemAllocator
        val rawValue = RealmInterop.realm_get_value(allocator, objectReference.objectPointer,
            objectReference.propertyInfoOrThrow("starsInOrderJourney").key)
        // A stored null comes back as a value of type RLM_TYPE_NULL
        val storedValue: RealmValue? = when (rawValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            true -> null
            false -> rawValue
        }
        // A non-null stored value is read as a boolean, so a stored true returns true and a stored
        // null returns null.
        return storedValue?.value?.get_boolean()
    }
    set(value) {
        val objectReference = this.io_realm_kotlin_objectReference
        // Before the object is attached, the write only updates the backing field and skips every
        // realm check below.
        if (objectReference == null) {
            this.starsInOrderJourneyValue = value
            return
        }
        // The object is checked for validity before its property key and metadata are used for the
        // write.
        objectReference.checkValid()
        val key: PropertyKey = objectReference.propertyInfoOrThrow("starsInOrderJourney").key
        val metadata: ClassMetadata = objectReference.metadata
        val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
        // A write is refused when this property is the class's primary key. If starsInOrderJourney
        // were that key, any assignment would throw IllegalArgumentException naming the class and
        // property.
        if (primaryKey != null && key == primaryKey) {
            val name = metadata[primaryKey]!!.name
            throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
        }
        // A fresh tracking allocator is made for each write so that the buffers holding the
        // transported value can be released together.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        // A non-null Boolean matches none of the typed branches, so it reaches the else branch and
        // is sent as a boolean transport. Null is written as an explicit null value.
        when (val newValue: Any? = value) {
            null -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            is String -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(newValue))
            is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.byteArrayTransport(newValue))
            is Long -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.longTransport(newValue))
            else -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.booleanTransport(value))
        }
        // Releases the memory that this write's allocator tracked, after the value has been handed
        // to the realm.
        allocator.free()
    }

    /**
     * Unmanaged storage for favouriteStores, starting at null like the other flags.
     */
    private var favouriteStoresValue: Boolean? = null
    var favouriteStores: Boolean?
    get() {
        // Uses the same read path as starsInOrderJourney but looks the column up by the name
        // favouriteStores.
        val objectReference = this.io_realm_kotlin_objectReference ?: return this.favouriteStoresValue
        val allocator: MemAllocator = JvmMemAllocator
        val rawValue = RealmInterop.realm_get_value(allocator, objectReference.objectPointer,
            objectReference.propertyInfoOrThrow("favouriteStores").key)
        // A stored null comes back as a value of type RLM_TYPE_NULL
        val storedValue: RealmValue? = when (rawValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            true -> null
            false -> rawValue
        }
        return storedValue?.value?.get_boolean()
    }
    set(value) {
        val objectReference = this.io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.favouriteStoresValue = value
            return
        }
        objectReference.checkValid()
        // The key is looked up by the property name, so the string must match the name in the
        // class's realm schema.
        val key: PropertyKey = objectReference.propertyInfoOrThrow("favouriteStores").key
        val metadata: ClassMetadata = objectReference.metadata
        val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
        if (primaryKey != null && key == primaryKey) {
            val name = metadata[primaryKey]!!.name
            throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
        }
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        when (val newValue: Any? = value) {
            null -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            is String -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(newValue))
            is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.byteArrayTransport(newValue))
            is Long -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.longTransport(newValue))
            else -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.booleanTransport(value))
        }
        allocator.free()
    }

    /**
     * Unmanaged storage for partnerDiscount, null until set.
     */
    private var partnerDiscountValue: Boolean? = null
    var partnerDiscount: Boolean?
    get() {
        // Unattached objects return the local field, and attached ones read the partnerDiscount
        // column.
        val objectReference = this.io_realm_kotlin_objectReference ?: return this.partnerDiscountValue
        val allocator: MemAllocator = JvmMemAllocator
        val rawValue = RealmInterop.realm_get_value(allocator, objectReference.objectPointer,
            objectReference.propertyInfoOrThrow("partnerDiscount").key)
        // A stored null comes back as a value of type RLM_TYPE_NULL
        val storedValue: RealmValue? = when (rawValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            true -> null
            false -> rawValue
        }
        return storedValue?.value?.get_boolean()
    }
    set(value) {
        val objectReference = this.io_realm_kotlin_objectReference
        if (objectReference == null) {
            this.partnerDiscountValue = value
            return
        }
        objectReference.checkValid()
        // Same guard and write order as the other setters: validity check, key lookup, primary-key
        // refusal, transport, free.
        val key: PropertyKey = objectReference.propertyInfoOrThrow("partnerDiscount").key
        val metadata: ClassMetadata = objectReference.metadata
        val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
        if (primaryKey != null && key == primaryKey) {
            val name = metadata[primaryKey]!!.name
            throw IllegalArgumentException("Cannot update primary key property '${objectReference.className}.$name'")
        }
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        when (val newValue: Any? = value) {
            null -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
            is String -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(newValue))
            is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.byteArrayTransport(newValue))
            is Long -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.longTransport(newValue))
            else -> RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.booleanTransport(value))
        }
        allocator.free()
    }

    /**
     * Unmanaged storage of type AppUpgradeContainerEntity, starting at null.
     */
    private var appUpgradeContainerValue: AppUpgradeContainerEntity? = null

    companion object {
        /**
         * Kept in the companion object, so a single map is shared by every instance. It maps
         * property names to mutable properties and is null as declared.
         */
        private var propertyMap: Map<String, KMutableProperty1<RealmObject, Any?>>? = null
    }
}
