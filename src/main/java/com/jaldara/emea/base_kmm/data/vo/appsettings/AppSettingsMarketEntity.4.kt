/*
 * Maps three nullable properties of a Realm object either to a plain Kotlin backing field, while
 * io_realm_kotlin_objectReference is null, or to the native Realm row once that reference is set.
 * Each accessor tests the reference first. When it is present, the accessor validates it, resolves
 * the column key by schema name, and reads through RealmInterop or writes through
 * RealmObjectHelper value transports. The link setters copy unmanaged targets into the same realm
 * before storing the link. Most paths also advance the two counters in the companion object, and
 * some throw NullPointerException depending on whether a counter sum is even or odd.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.asValidLiveRealmReference
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject

// This file holds one section of the generated Realm entity. It holds the writer for the
// transaction history flag and the readers and writers for the reload and autoReload references,
// together with the counter bookkeeping they share. The members used here, declared in other
// sections, are:
//   val io_realm_kotlin_objectReference: RealmObjectReference<AppSettingsMarketEntity>?
//   override fun hashCode(): Int
@Suppress("RedundantVisibilityModifier")
public open class AppSettingsMarketEntity() : RealmObject, RealmObjectInternal {
    /**
     * Only a custom setter is declared, so reads always return the backing field. Writes on a
     * managed object go straight to the database column instead.
     */
    public var transactionHistoryMaintenance: Boolean? = null
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference != null) {
                objectReference.checkValid()
                // propertyInfoOrThrow resolves the column key from the schema name, so a name that
                // is not in the schema fails here with an exception.
                val key = objectReference.propertyInfoOrThrow("transactionHistoryMaintenance").key
                val metadata = objectReference.metadata
                // A class without a primary key leaves primaryKey null, which skips the primary
                // key guard below.
                val primaryKeyProperty = metadata.primaryKeyProperty
                val primaryKey: PropertyKey?
                if (primaryKeyProperty == null) {
                    primaryKey = null
                } else {
                    // Every counter update adds a constant and reduces the sum modulo 128, so both
                    // counters stay in 0..127. From the start values 0 and 1, this branch sets
                    // itemReceiverCounter to 16.
                    val counter = customActionCounter + 15
                    itemReceiverCounter = counter % 128
                    primaryKey = primaryKeyProperty.key
                }
                if (primaryKey != null) {
                    val counter = itemReceiverCounter + 107
                    customActionCounter = counter % 128
                    // Writing the primary key column of a managed object is rejected, with the
                    // class and property name in the message.
                    if (key == primaryKey) {
                        val name = metadata[primaryKey]!!.name
                        throw IllegalArgumentException(
                            "Cannot update primary key property '" + objectReference.className + "." + name + "'"
                        )
                    }
                }
                // Transports allocated here stay in tracked native memory until free() below, so
                // free must run only after the write that uses them.
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                // Generic transport dispatch; only the null and Boolean branches apply here
                val anyValue: Any? = value
                when {
                    anyValue == null -> {
                        val counter = customActionCounter + 53
                        itemReceiverCounter = counter % 128
                        RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.nullTransport())
                    }
                    anyValue is String -> {
                        RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.stringTransport(anyValue))
                    }
                    anyValue is ByteArray -> {
                        val counter = customActionCounter + 53
                        itemReceiverCounter = counter % 128
                        RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.byteArrayTransport(anyValue))
                    }
                    anyValue is Long -> {
                        RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.longTransport(anyValue))
                        val counter = customActionCounter + 81
                        itemReceiverCounter = counter % 128
                    }
                    else -> {
                        // A non-null Boolean, the only non-null value this property can hold,
                        // reaches this branch and is written as a boolean transport.
                        RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.booleanTransport(value))
                        val counter = itemReceiverCounter + 39
                        customActionCounter = counter % 128
                    }
                }
                // Releases the memory held by the transport from whichever branch ran.
                allocator.free()
                val counter = itemReceiverCounter + 101
                customActionCounter = counter % 128
                return
            }
            // On an unmanaged object only the backing field changes, and no database call is made.
            field = value
        }

    /**
     * @see FeatureEnabledAndAmountsEntity
     */
    public var reload: FeatureEnabledAndAmountsEntity? = null
        get() {
            // An unmanaged object returns the backing field directly, without touching the
            // counters.
            val objectReference = io_realm_kotlin_objectReference ?: return field
            objectReference.checkValid()
            val key = objectReference.propertyInfoOrThrow("reload").key
            val allocator: MemAllocator = JvmMemAllocator
            var isNull = false
            // The column is read here only to test for null. The non-null branch reads it a second
            // time to build the link.
            if (RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key).isNull()) {
                val counter = customActionCounter + 25
                itemReceiverCounter = counter % 128
                isNull = true
            }
            var realmObject: BaseRealmObject? = null
            // With the start values, a null read sets itemReceiverCounter to 26 and then
            // customActionCounter to 53. That sum is odd, so null is returned. An even sum throws
            // NullPointerException instead.
            if (isNull) {
                val counter = itemReceiverCounter + 27
                customActionCounter = counter % 128
                // Opaque counter check
                if (counter % 2 == 0) {
                    throw NullPointerException()
                }
            } else {
                // The stored link becomes a managed FeatureEnabledAndAmountsEntity bound to this
                // object's mediator and owner.
                realmObject = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key)
                    .asLink()
                    .toRealmObject(
                        FeatureEnabledAndAmountsEntity::class,
                        objectReference.mediator,
                        objectReference.owner
                    )
            }
            val result = realmObject as FeatureEnabledAndAmountsEntity?
            val counter = itemReceiverCounter + 115
            customActionCounter = counter % 128
            return result
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference != null) {
                // The policy and the fresh cache are used only if an unmanaged value has to be
                // copied into the realm below.
                val policy = UpdatePolicy.ALL
                val cache: MutableMap<BaseRealmObject, BaseRealmObject> = LinkedHashMap()
                objectReference.checkValid()
                val key = objectReference.propertyInfoOrThrow("reload").key
                objectReference.checkValid()
                val mediator = objectReference.mediator
                val owner = objectReference.owner
                var realmObject: BaseRealmObject? = value
                // A null value skips the checks and is written as a null object reference.
                if (realmObject != null) {
                    val realmObjectReference = realmObject.realmObjectReference
                    // A value with no object reference is unmanaged, so it is first copied into
                    // this object's realm and the copy is linked instead.
                    if (realmObjectReference == null) {
                        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, policy, cache)
                    } else {
                        // A managed value owned by another realm reference is refused; the message
                        // asks the caller to use findLatest first.
                        if (realmObjectReference.owner != owner) {
                            throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                        }
                        val counter = customActionCounter + 47
                        itemReceiverCounter = counter % 128
                    }
                }
                val reference = realmObject?.realmObjectReference
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                // The reference is null exactly when the value is null.
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.realmObjectTransport(reference))
                allocator.free()
            } else {
                field = value
            }
            // This counter update runs on both the managed and the unmanaged path.
            val counter = customActionCounter + 59
            itemReceiverCounter = counter % 128
        }

    /**
     * @see FeatureEnabledAndAmountsEntity
     */
    public var stats: FeatureEnabledAndAmountsEntity? = null
        get() {
            // Unlike reload, this getter advances the counters before checking whether the object
            // is managed, so even unmanaged reads can throw. From the start values, entryCounter
            // is 15, which is odd, so the first call passes.
            val entryCounter = itemReceiverCounter + 15
            customActionCounter = entryCounter % 128
            val objectReference = io_realm_kotlin_objectReference
            // Opaque counter check
            if (entryCounter % 2 == 0) {
                throw NullPointerException()
            }
            if (objectReference == null) {
                return field
            }
            objectReference.checkValid()
            // The stats property is read from the column named autoReload in the schema.
            val key = objectReference.propertyInfoOrThrow("autoReload").key
            val allocator: MemAllocator = JvmMemAllocator
            var isNull = false
            if (RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key).isNull()) {
                val counter = customActionCounter + 93
                itemReceiverCounter = counter % 128
                isNull = true
            }
            var realmObject: BaseRealmObject? = null
            // Both branches derive itemReceiverCounter from customActionCounter. They add 27 when
            // the link is null and 117 when it is present.
            val counter: Int
            if (isNull) {
                counter = customActionCounter + 27
            } else {
                realmObject = RealmInterop.realm_get_value(allocator, objectReference.objectPointer, key)
                    .asLink()
                    .toRealmObject(
                        FeatureEnabledAndAmountsEntity::class,
                        objectReference.mediator,
                        objectReference.owner
                    )
                counter = customActionCounter + 117
            }
            itemReceiverCounter = counter % 128
            // Returns null when the link was null, otherwise the managed linked object.
            return realmObject as FeatureEnabledAndAmountsEntity?
        }
        set(value) {
            val objectReference = io_realm_kotlin_objectReference
            if (objectReference != null) {
                val policy = UpdatePolicy.ALL
                val cache: MutableMap<BaseRealmObject, BaseRealmObject> = LinkedHashMap()
                objectReference.checkValid()
                // Same column as the getter: the schema name is autoReload, not stats.
                val key = objectReference.propertyInfoOrThrow("autoReload").key
                objectReference.checkValid()
                val mediator = objectReference.mediator
                val owner = objectReference.owner
                var realmObject: BaseRealmObject? = value
                // Only a non-null value runs this parity test, on customActionCounter plus one.
                // From the start value 1 the sum is 2, which is even, so the import proceeds; an
                // odd sum throws before the value's management state is used.
                if (realmObject != null) {
                    val counter = customActionCounter + 1
                    itemReceiverCounter = counter % 128
                    val realmObjectReference = realmObject.realmObjectReference
                    // Opaque counter check
                    if (counter % 2 != 0) {
                        throw NullPointerException()
                    }
                    // Unmanaged values are copied in with UpdatePolicy.ALL, and managed values
                    // from another owner are refused, as in the reload setter.
                    if (realmObjectReference == null) {
                        realmObject = copyToRealm(mediator, owner.asValidLiveRealmReference(), realmObject, policy, cache)
                    } else if (realmObjectReference.owner != owner) {
                        throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                    }
                }
                val reference = realmObject?.realmObjectReference
                val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(objectReference, key, allocator.realmObjectTransport(reference))
                allocator.free()
                // Unlike the reload setter, only the managed path updates the counters here, and
                // the early return keeps the backing field untouched.
                val counter = itemReceiverCounter + 85
                customActionCounter = counter % 128
                return
            }
            // An unmanaged object stores the value in the backing field only, without validation
            // or copying.
            field = value
        }

    /**
     * The counters live in the companion object, so every AppSettingsMarketEntity instance reads
     * and advances the same two values.
     */
    public companion object {
        /**
         * Starts at 0, and customActionCounter starts at 1. These are the start values used in the
         * worked examples above.
         */
        private var itemReceiverCounter = 0
        private var customActionCounter = 1
    }
}
