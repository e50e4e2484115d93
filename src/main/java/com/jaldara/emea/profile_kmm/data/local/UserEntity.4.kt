/*
 * Stores three optional text properties of a Realm object and switches storage by state: while
 * io_realm_kotlin_objectReference is null the object is unmanaged and plain fields are used,
 * otherwise values go to and from the database. Setters on a managed object check that the
 * reference is still usable, resolve the property name to its key, refuse to change the primary
 * key, then send the value as a native transport that is freed once the write ends. Getters read
 * through RealmInterop by object pointer and key and turn a null-typed value into Kotlin null.
 */
package com.jaldara.emea.profile_kmm.data.local

import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.types.RealmObject

open class UserEntity : RealmObject, RealmObjectInternal {

    /**
     * These fields hold values only while the object is unmanaged; once a reference exists, no
     * accessor reads or writes them, so they may not match the stored values.
     */
    private var favoriteBeverage: String? = null
    private var profession: String? = null
    private var maritalStatus: String? = null

    /**
     * On a managed object the value is written straight to the database instead of to the field,
     * and checkValid throws if the reference can no longer be used.
     */
    fun setProfession(profession: String?) {
        val realmObjectReference = io_realm_kotlin_objectReference
        if (realmObjectReference == null) {
            // Unmanaged object: modify the field directly
            this.profession = profession
            return
        }
        @Suppress("invisible_reference", "invisible_member")
        realmObjectReference.checkValid()
        // The string must match the schema's property name exactly, because propertyInfoOrThrow
        // throws when no property has that name.
        val key = realmObjectReference.propertyInfoOrThrow("profession").key
        val objectMetadata = realmObjectReference.metadata
        val primaryKeyPropertyKey = objectMetadata.primaryKeyProperty?.key
        // This guard only fires if this property is the class's primary key; the message would
        // then read like "Cannot update primary key property 'UserEntity.profession'", with the
        // class and property names taken from the metadata.
        if (primaryKeyPropertyKey != null && key == primaryKeyPropertyKey) {
            throw IllegalArgumentException("Cannot update primary key property \'${realmObjectReference.className}.${objectMetadata[primaryKeyPropertyKey]!!.name}\'")
        }
        // The transport values are allocated in this scope and live until free() runs after the
        // write returns or throws. free() must therefore stay after setValueTransportByKey.
        val memScope: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            // Null is sent as a null transport rather than an empty string, so a later read sees
            // RLM_TYPE_NULL and returns null.
            if (profession == null) {
                @Suppress("invisible_reference", "invisible_member")
                RealmObjectHelper.setValueTransportByKey(realmObjectReference, key, memScope.nullTransport())
            } else {
                @Suppress("invisible_reference", "invisible_member")
                RealmObjectHelper.setValueTransportByKey(realmObjectReference, key, memScope.stringTransport(profession))
            }
        } finally {
            // Runs whether the write succeeds or throws, so the native memory behind the transport
            // is released in both cases.
            memScope.free()
        }
    }

    /**
     * Returns the field while unmanaged; once managed it reads the stored value each time, never
     * the field.
     */
    fun getFavoriteBeverage(): String? {
        val realmObjectReference = io_realm_kotlin_objectReference
        if (realmObjectReference == null) {
            // Unmanaged object: read the field directly
            return this.favoriteBeverage
        }
        // The key is looked up by name on every call, and the value comes back as a raw transport
        // that still has to be decoded.
        val transport = RealmInterop.realm_get_value(
            JvmMemAllocator,
            realmObjectReference.objectPointer,
            realmObjectReference.propertyInfoOrThrow("favoriteBeverage").key
        )
        // A stored null comes back as a value of type RLM_TYPE_NULL
        val nullableTransport = when (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            true -> null
            false -> transport
        }
        // Only a non-null transport reaches getString, so a stored null gives null.
        return nullableTransport?.let { RealmValue(it).getString() }
    }

    /**
     * Follows the same steps as setProfession: validity check, key lookup, primary-key guard, then
     * a write that frees its allocator in finally.
     */
    fun setFavoriteBeverage(favoriteBeverage: String?) {
        val realmObjectReference = io_realm_kotlin_objectReference
        if (realmObjectReference == null) {
            // Unmanaged object: modify the field directly
            this.favoriteBeverage = favoriteBeverage
            return
        }
        @Suppress("invisible_reference", "invisible_member")
        realmObjectReference.checkValid()
        val key = realmObjectReference.propertyInfoOrThrow("favoriteBeverage").key
        val objectMetadata = realmObjectReference.metadata
        val primaryKeyPropertyKey = objectMetadata.primaryKeyProperty?.key
        if (primaryKeyPropertyKey != null && key == primaryKeyPropertyKey) {
            throw IllegalArgumentException("Cannot update primary key property \'${realmObjectReference.className}.${objectMetadata[primaryKeyPropertyKey]!!.name}\'")
        }
        // The transport made below lives in this allocator, so free() has to stay after the write
        // call.
        val memScope: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            if (favoriteBeverage == null) {
                @Suppress("invisible_reference", "invisible_member")
                RealmObjectHelper.setValueTransportByKey(realmObjectReference, key, memScope.nullTransport())
            } else {
                @Suppress("invisible_reference", "invisible_member")
                RealmObjectHelper.setValueTransportByKey(realmObjectReference, key, memScope.stringTransport(favoriteBeverage))
            }
        } finally {
            memScope.free()
        }
    }

    /**
     * Uses the same write path as the other setters, keyed by "maritalStatus"; null is stored as a
     * database null.
     */
    fun setMaritalStatus(maritalStatus: String?) {
        val realmObjectReference = io_realm_kotlin_objectReference
        if (realmObjectReference == null) {
            // Unmanaged object: modify the field directly
            this.maritalStatus = maritalStatus
            return
        }
        @Suppress("invisible_reference", "invisible_member")
        realmObjectReference.checkValid()
        val key = realmObjectReference.propertyInfoOrThrow("maritalStatus").key
        val objectMetadata = realmObjectReference.metadata
        val primaryKeyPropertyKey = objectMetadata.primaryKeyProperty?.key
        if (primaryKeyPropertyKey != null && key == primaryKeyPropertyKey) {
            throw IllegalArgumentException("Cannot update primary key property \'${realmObjectReference.className}.${objectMetadata[primaryKeyPropertyKey]!!.name}\'")
        }
        val memScope: MemTrackingAllocator = JvmMemTrackingAllocator()
        try {
            if (maritalStatus == null) {
                @Suppress("invisible_reference", "invisible_member")
                RealmObjectHelper.setValueTransportByKey(realmObjectReference, key, memScope.nullTransport())
            } else {
                @Suppress("invisible_reference", "invisible_member")
                RealmObjectHelper.setValueTransportByKey(realmObjectReference, key, memScope.stringTransport(maritalStatus))
            }
        } finally {
            memScope.free()
        }
    }

    /**
     * Reads like getFavoriteBeverage: the field while unmanaged, otherwise the stored value with
     * RLM_TYPE_NULL mapped to null.
     */
    fun getMaritalStatus(): String? {
        val realmObjectReference = io_realm_kotlin_objectReference
        if (realmObjectReference == null) {
            // Unmanaged object: read the field directly
            return this.maritalStatus
        }
        val transport = RealmInterop.realm_get_value(
            JvmMemAllocator,
            realmObjectReference.objectPointer,
            realmObjectReference.propertyInfoOrThrow("maritalStatus").key
        )
        // A stored null comes back as a value of type RLM_TYPE_NULL
        val nullableTransport = when (transport.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            true -> null
            false -> transport
        }
        return nullableTransport?.let { RealmValue(it).getString() }
    }
}
