/*
 * Stores a market-settings object in Realm with three nullable links to other objects and a
 * nullable boolean flag. Every accessor first checks io_realm_kotlin_objectReference. When it is
 * null, the accessor reads or writes the Kotlin backing field. Otherwise it validates the
 * reference, resolves the column key from the property name, and goes through RealmInterop. Before
 * storing a link, the setter turns the incoming object into a managed one: it reuses an object
 * from the same owner or copies an unmanaged one into the realm. The Suppress annotation lets the
 * file use the internal Realm members imported below.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.base_kmm.data.vo.appsettings

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.copyToRealm
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.interop.asLink
import io.realm.kotlin.internal.realmObjectReference
import io.realm.kotlin.internal.toRealmObject
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmObject

// Realm model of the market settings. While the object is unmanaged the values live in the
// backing fields; once it is managed every access goes through the realm.
open class AppSettingsMarketEntity : RealmObject, RealmObjectInternal {
    /**
     * Nullable link to a CredentialsEntity, and the first of three link properties that share the
     * same getter and setter logic.
     */
    var credentialsVN: CredentialsEntity? = null
        get(): CredentialsEntity? {
            // With no object reference the object is unmanaged, so the read returns the backing
            // field and never touches native memory.
            val realmReference = io_realm_kotlin_objectReference ?: return field
            // Rejects access through a reference that is no longer valid, before any native read.
            realmReference.checkValid()
            // The key is looked up by this literal string, so it must match the property's name in
            // the schema.
            val key = realmReference.propertyInfoOrThrow("credentialsVN").key
            // Reads use the shared allocator and never call free on it, while the setters create
            // their own tracking allocator and free it.
            val allocator: MemAllocator = JvmMemAllocator
            val realmValue = with(RealmInterop) { allocator.realm_get_value(realmReference.objectPointer, key) }
            // A stored null becomes Kotlin null. Any other value is read as a link and wrapped as
            // a CredentialsEntity bound to the same mediator and owner, so the result is managed
            // in the same realm version as this object.
            return when (realmValue.value.type) {
                ValueType.RLM_TYPE_NULL.nativeValue -> null
                else -> realmValue.asLink()
                    .toRealmObject(CredentialsEntity::class, realmReference.mediator, realmReference.owner)
            }
        }
        set(value) {
            // The managed state is decided anew on every write, because the same instance switches
            // from field storage to realm storage once it is managed.
            when (val realmReference = io_realm_kotlin_objectReference) {
                // Unmanaged objects keep the assigned instance itself, with no copy or validation.
                null -> field = value
                else -> {
                    realmReference.checkValid()
                    val key = realmReference.propertyInfoOrThrow("credentialsVN").key
                    realmReference.checkValid()
                    // Mediator and owner are captured once so that both the owner comparison and
                    // copyToRealm use the realm this object belongs to.
                    val mediator = realmReference.mediator
                    val owner = realmReference.owner
                    // The cache maps unmanaged objects to their managed copies during a single
                    // copyToRealm call, so an object reached twice in the new value's graph is
                    // inserted only once.
                    val cache = mutableMapOf<BaseRealmObject, BaseRealmObject>()
                    // A null value skips resolution, leaving managedValue null, and the write
                    // below then clears the link.
                    val managedValue: BaseRealmObject? = value?.let { newValue ->
                        val newReference = newValue.realmObjectReference
                        if (newReference != null) {
                            // Managed objects are only accepted from the same realm version
                            if (newReference.owner != owner) {
                                // For example, an object fetched in an earlier frozen version has
                                // a different owner, so it is rejected here rather than linked.
                                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                            }
                            newValue
                        } else {
                            // With UpdatePolicy.ALL, copying an unmanaged object whose primary key
                            // already exists updates the stored object instead of failing.
                            copyToRealm(mediator, owner.asValidLiveRealmReference(), newValue, UpdatePolicy.ALL, cache)
                        }
                    }
                    // The tracking allocator owns the native memory behind the transport, so it
                    // must stay alive until setValueTransportByKey returns.
                    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                    RealmObjectHelper.setValueTransportByKey(
                        realmReference,
                        key,
                        allocator.realmObjectTransport(managedValue?.realmObjectReference)
                    )
                    // Releases the transport memory, which is only done after the value has been
                    // written.
                    allocator.free()
                }
            }
        }

    /**
     * Nullable link to a FeaturePayEntity, read and written exactly like credentialsVN, with only
     * the property name and target class differing.
     */
    var pay: FeaturePayEntity? = null
        get(): FeaturePayEntity? {
            val realmReference = io_realm_kotlin_objectReference ?: return field
            realmReference.checkValid()
            val key = realmReference.propertyInfoOrThrow("pay").key
            val allocator: MemAllocator = JvmMemAllocator
            val realmValue = with(RealmInterop) { allocator.realm_get_value(realmReference.objectPointer, key) }
            // A null slot reads as null, and anything else is materialised as a managed
            // FeaturePayEntity.
            return when (realmValue.value.type) {
                ValueType.RLM_TYPE_NULL.nativeValue -> null
                else -> realmValue.asLink()
                    .toRealmObject(FeaturePayEntity::class, realmReference.mediator, realmReference.owner)
            }
        }
        set(value) {
            when (val realmReference = io_realm_kotlin_objectReference) {
                null -> field = value
                else -> {
                    realmReference.checkValid()
                    val key = realmReference.propertyInfoOrThrow("pay").key
                    realmReference.checkValid()
                    val mediator = realmReference.mediator
                    val owner = realmReference.owner
                    val cache = mutableMapOf<BaseRealmObject, BaseRealmObject>()
                    val managedValue: BaseRealmObject? = value?.let { newValue ->
                        val newReference = newValue.realmObjectReference
                        if (newReference != null) {
                            // Managed objects are only accepted from the same realm version
                            if (newReference.owner != owner) {
                                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                            }
                            newValue
                        } else {
                            // An unmanaged FeaturePayEntity is inserted into this realm before
                            // linking, so later changes to the local instance do not reach the
                            // stored copy.
                            copyToRealm(mediator, owner.asValidLiveRealmReference(), newValue, UpdatePolicy.ALL, cache)
                        }
                    }
                    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                    RealmObjectHelper.setValueTransportByKey(
                        realmReference,
                        key,
                        allocator.realmObjectTransport(managedValue?.realmObjectReference)
                    )
                    allocator.free()
                }
            }
        }

    /**
     * Nullable link to a FeatureScanEntity, following the same managed and unmanaged rules as the
     * other two links.
     */
    var scan: FeatureScanEntity? = null
        get(): FeatureScanEntity? {
            val realmReference = io_realm_kotlin_objectReference ?: return field
            realmReference.checkValid()
            val key = realmReference.propertyInfoOrThrow("scan").key
            val allocator: MemAllocator = JvmMemAllocator
            val realmValue = with(RealmInterop) { allocator.realm_get_value(realmReference.objectPointer, key) }
            // A null slot reads as null, and anything else is materialised as a managed
            // FeatureScanEntity.
            return when (realmValue.value.type) {
                ValueType.RLM_TYPE_NULL.nativeValue -> null
                else -> realmValue.asLink()
                    .toRealmObject(FeatureScanEntity::class, realmReference.mediator, realmReference.owner)
            }
        }
        set(value) {
            when (val realmReference = io_realm_kotlin_objectReference) {
                null -> field = value
                else -> {
                    realmReference.checkValid()
                    val key = realmReference.propertyInfoOrThrow("scan").key
                    realmReference.checkValid()
                    val mediator = realmReference.mediator
                    val owner = realmReference.owner
                    val cache = mutableMapOf<BaseRealmObject, BaseRealmObject>()
                    val managedValue: BaseRealmObject? = value?.let { newValue ->
                        val newReference = newValue.realmObjectReference
                        if (newReference != null) {
                            // Managed objects are only accepted from the same realm version
                            if (newReference.owner != owner) {
                                throw IllegalArgumentException("Cannot import an outdated object. Use findLatest(object) to find an\nup-to-date version of the object in the given context before importing\nit.")
                            }
                            newValue
                        } else {
                            // An unmanaged FeatureScanEntity is copied in with the shared cache,
                            // and the returned managed copy is what gets linked.
                            copyToRealm(mediator, owner.asValidLiveRealmReference(), newValue, UpdatePolicy.ALL, cache)
                        }
                    }
                    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                    RealmObjectHelper.setValueTransportByKey(
                        realmReference,
                        key,
                        allocator.realmObjectTransport(managedValue?.realmObjectReference)
                    )
                    allocator.free()
                }
            }
        }

    /**
     * Nullable boolean flag, stored as a scalar rather than a link, so the setter takes a
     * different path from the three link setters.
     */
    var partnerDiscount: Boolean? = null
        get(): Boolean? {
            val realmReference = io_realm_kotlin_objectReference ?: return field
            realmReference.checkValid()
            val key = realmReference.propertyInfoOrThrow("partnerDiscount").key
            val allocator: MemAllocator = JvmMemAllocator
            val realmValue = with(RealmInterop) { allocator.realm_get_value(realmReference.objectPointer, key) }
            // A stored null maps to null, and any other value is read with getBoolean.
            return when (realmValue.value.type) {
                ValueType.RLM_TYPE_NULL.nativeValue -> null
                else -> realmValue.getBoolean()
            }
        }
        set(value) {
            when (val realmReference = io_realm_kotlin_objectReference) {
                null -> field = value
                else -> {
                    realmReference.checkValid()
                    val key = realmReference.propertyInfoOrThrow("partnerDiscount").key
                    // Schema metadata supplies the primary key, if there is one, so that this
                    // property can be checked against it before writing.
                    val metadata = realmReference.metadata
                    // When the class has no primary key, primaryKey is null and the guard below
                    // never throws.
                    val primaryKey = metadata.primaryKeyProperty?.key
                    // The primary key of a managed object can't be changed
                    if (primaryKey != null && primaryKey == key) {
                        // The name comes from the metadata entry so that the error message shows
                        // the schema name of the property.
                        val name = metadata[primaryKey]!!.name
                        throw IllegalArgumentException("Cannot update primary key property '" + realmReference.className + "." + name + "'")
                    }
                    val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                    // Each value gets a native transport of its own kind: a null value writes a
                    // null transport, and a Boolean falls through to booleanTransport.
                    when (val input: Any? = value) {
                        null -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.nullTransport())
                        is String -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.stringTransport(input))
                        is ByteArray -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.byteArrayTransport(input))
                        is Long -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.longTransport(input))
                        else -> RealmObjectHelper.setValueTransportByKey(realmReference, key, allocator.booleanTransport(value))
                    }
                    // Frees the transport memory after the write, whichever branch ran.
                    allocator.free()
                }
            }
        }

}
