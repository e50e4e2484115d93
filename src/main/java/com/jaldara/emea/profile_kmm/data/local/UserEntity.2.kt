/*
 * Maps three string properties of a user onto a Realm object that is either unmanaged or managed.
 * Each getter and setter reads io_realm_kotlin_objectReference once. When it is null, the value
 * lives in a private backing field. Otherwise the value goes through RealmInterop under a schema
 * name that differs from the Kotlin name: identity uses "dni", dateOfBirth uses "birthDate" and
 * visaNetToken uses "userTokenVisaNet". Managed setters call checkValid, refuse to write the
 * primary key, encode the value with a per-write tracking allocator and free it afterwards.
 */
package com.jaldara.emea.profile_kmm.data.local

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
import io.realm.kotlin.internal.schema.PropertyMetadata
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KMutableProperty1

// Realm-backed user record. Each accessor reads and writes through the managed object
// reference when one exists and otherwise uses a plain backing field.
public open class UserEntity : RealmObject, RealmObjectInternal {

    /**
     * Holds dateOfBirth while the object is unmanaged; it starts as null, so reading dateOfBirth
     * before any assignment throws NullPointerException from the !! in the getter.
     */
    private var birthDate_: String? = null;
    /**
     * Holds visaNetToken while unmanaged; null is a legal value here and is returned unchanged.
     */
    private var userTokenVisaNet_: String? = null
    /**
     * Non-null in Kotlin but read and written under the schema name "dni", so the backing field
     * dni_ and the stored value must both be set before a read succeeds.
     */
    public var identity: String
        get() {
            // The reference is copied into a local so the null test and the later uses see the
            // same object.
            var localRealmObjectReference = this.`io_realm_kotlin_objectReference`
            return if (localRealmObjectReference == null) {
                // Unmanaged and never assigned means dni_ is still null, and !! throws
                // NullPointerException.
                dni_!!
            } else {
                // Reads use the shared JvmMemAllocator with no free call, while each setter
                // creates its own tracking allocator and frees it.
                var allocator: MemAllocator = JvmMemAllocator
                var realmValue = RealmInterop.realm_get_value(
                    allocator,
                    localRealmObjectReference.objectPointer,
                    localRealmObjectReference.propertyInfoOrThrow("dni").key
                )
                // A stored null comes back as a value of the null type
                var nullable: RealmValue? =
                    if (realmValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
                // For a managed object whose stored value is null, nullable is null and !! throws
                // NullPointerException, so the non-null type holds only once a string has been
                // stored.
                nullable?.getString()!!
            }
        }
        set(value) {
            var localRealmObjectReference = this.`io_realm_kotlin_objectReference`
            if (localRealmObjectReference == null) {
                dni_ = value
            } else {
                localRealmObjectReference.checkValid()
                var key = localRealmObjectReference.propertyInfoOrThrow("dni").key
                var metadata: ClassMetadata = localRealmObjectReference.metadata
                var primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                // A class without a primary key gives null here, and then no property is treated
                // as the primary key.
                var primaryKeyKey: PropertyKey? = if (primaryKeyProperty == null) {
                    null
                } else {
                    primaryKeyProperty.key
                }
                if (primaryKeyKey != null) {
                    // Example: if the model's primary key were "dni", every managed assignment to
                    // identity would throw here, while the unmanaged branch above still accepts
                    // it. So a primary key value can only be set before the object becomes
                    // managed.
                    if (key == primaryKeyKey) {
                        throw IllegalArgumentException("Cannot update primary key property '${localRealmObjectReference.className}.${metadata[primaryKeyKey]!!.name}'")
                    }
                }
                // The allocator owns the native copy of the string made by stringTransport until
                // free is called after the write.
                var memAllocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(
                    localRealmObjectReference,
                    key,
                    memAllocator.stringTransport(value)
                )
                memAllocator.free()
            }
        }
    private var dni_: String? = null
    public var dateOfBirth: String
        get() {
            var localRealmObjectReference = this.`io_realm_kotlin_objectReference`
            return if (localRealmObjectReference == null) {
                // Same rule as identity: an unassigned birthDate_ on an unmanaged object throws
                // NullPointerException on read.
                birthDate_!!
            } else {
                var allocator: MemAllocator = JvmMemAllocator
                var realmValue = RealmInterop.realm_get_value(
                    allocator,
                    localRealmObjectReference.objectPointer,
                    localRealmObjectReference.propertyInfoOrThrow("birthDate").key
                )
                var nullable: RealmValue? =
                    if (realmValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
                nullable?.getString()!!
            }
        }
        set(value) {
            var localRealmObjectReference = this.`io_realm_kotlin_objectReference`
            if (localRealmObjectReference == null) {
                birthDate_ = value
            } else {
                localRealmObjectReference.checkValid()
                var key = localRealmObjectReference.propertyInfoOrThrow("birthDate").key
                var metadata: ClassMetadata = localRealmObjectReference.metadata
                var primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                var primaryKeyKey: PropertyKey? = if (primaryKeyProperty == null) {
                    null
                } else {
                    primaryKeyProperty.key
                }
                if (primaryKeyKey != null) {
                    if (key == primaryKeyKey) {
                        throw IllegalArgumentException("Cannot update primary key property '${localRealmObjectReference.className}.${metadata[primaryKeyKey]!!.name}'")
                    }
                }
                var memAllocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                RealmObjectHelper.setValueTransportByKey(
                    localRealmObjectReference,
                    key,
                    memAllocator.stringTransport(value)
                )
                memAllocator.free()
            }
        }
    /**
     * Unlike identity and dateOfBirth, this getter applies no !!, so an unassigned backing field
     * and a stored null both read back as null.
     */
    public var visaNetToken: String?
        get() {
            var localRealmObjectReference = this.`io_realm_kotlin_objectReference`
            var nullable = if (localRealmObjectReference == null) {
                userTokenVisaNet_
            } else {
                var allocator: MemAllocator = JvmMemAllocator
                var realmValue = RealmInterop.realm_get_value(
                    allocator,
                    localRealmObjectReference.objectPointer,
                    localRealmObjectReference.propertyInfoOrThrow("userTokenVisaNet").key
                )
                var nullableValue: RealmValue? =
                    if (realmValue.value.type == ValueType.RLM_TYPE_NULL.nativeValue) null else realmValue
                nullableValue?.getString()
            }
            return nullable
        }
        set(value) {
            var localRealmObjectReference = this.`io_realm_kotlin_objectReference`
            if (localRealmObjectReference == null) {
                userTokenVisaNet_ = value
            } else {
                localRealmObjectReference.checkValid()
                var key = localRealmObjectReference.propertyInfoOrThrow("userTokenVisaNet").key
                var metadata: ClassMetadata = localRealmObjectReference.metadata
                var primaryKeyProperty: PropertyMetadata? = metadata.primaryKeyProperty
                var primaryKeyKey: PropertyKey? = if (primaryKeyProperty == null) {
                    null
                } else {
                    primaryKeyProperty.key
                }
                if (primaryKeyKey != null) {
                    if (key == primaryKeyKey) {
                        throw IllegalArgumentException("Cannot update primary key property '${localRealmObjectReference.className}.${metadata[primaryKeyKey]!!.name}'")
                    }
                }
                var memAllocator: MemTrackingAllocator = JvmMemTrackingAllocator()
                // A null value is sent as nullTransport instead of a string transport. It is then
                // stored as the null type, which the getter maps back to null.
                if (value != null) {
                    RealmObjectHelper.setValueTransportByKey(
                        localRealmObjectReference,
                        key,
                        memAllocator.stringTransport(value)
                    )
                } else {
                    RealmObjectHelper.setValueTransportByKey(
                        localRealmObjectReference,
                        key,
                        memAllocator.nullTransport()
                    )
                }
                memAllocator.free()
            }
        }

    companion object {
        private var propertyFields: Map<String, KMutableProperty1<RealmObject, Any?>>? = null
    }
}
