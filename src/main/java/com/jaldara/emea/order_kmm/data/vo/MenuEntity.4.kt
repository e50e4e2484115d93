// The accessors below use Realm's internal object API directly.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.order_kmm.data.vo

import common.EntityContract
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.MemAllocator
import io.realm.kotlin.internal.interop.MemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.RealmValue
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * MenuEntity keeps its menu fields in private Kotlin fields until it is attached to a Realm
 * database, then reads and writes them through Realm's internal native API. Every accessor first
 * checks io_realm_kotlin_objectReference: while it is null, values go to and come from the cache
 * fields, and once it is set, they go to the stored object, looked up by property name. Setters
 * refuse to write the primary key and release native string memory after each write. Getters turn
 * a native null into a Kotlin null. The class has no setter for menuType, so an unattached entity
 * always reports an empty string for it.
 */
open class MenuEntity : RealmObject, EntityContract<MenuEntity>, RealmObjectInternal {

    /**
     * Nullable because setSizeType accepts null. It starts as null, so an unattached entity
     * reports no size type.
     */
    private var sizeTypeCache: String? = null

    /**
     * translations has no attached branch in this class and starts as an empty list.
     */
    public var translations: RealmList<MenuTranslationEntity> = realmListOf()

    /**
     * Starts as an empty string, so getDefaultSize on an unattached entity returns "" rather than
     * null.
     */
    private var defaultSizeCache: String = ""

    private var defaultBeanCache: String = ""

    private var menuTypeCache: String = ""

    public fun setDefaultSize(value: String) {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        // A null reference means the object is not yet attached to a database, so the value only
        // goes into the cache field.
        if (ref == null) {
            defaultSizeCache = value
        } else {
            // Validity is checked before any key lookup or native write, so an invalid reference
            // fails before anything is stored.
            ref.checkValid()
            // Throws if the stored schema has no property with this name, so the property name
            // string must match the schema.
            val key: PropertyKey = ref.propertyInfoOrThrow("defaultSize").key
            val metadata = ref.metadata
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
            // Writing the primary key is rejected here with the class and property name in the
            // message, rather than passing the value to the native layer.
            if (primaryKey != null && key == primaryKey) {
                val name = metadata[primaryKey]!!.name
                throw IllegalArgumentException("Cannot update primary key property '" + ref.className + "." + name + "'")
            }
            // The tracking allocator owns the native copy of the string. Freeing it in finally
            // releases that memory even when the write throws.
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            try {
                RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(value))
            } finally {
                allocator.free()
            }
        }
    }

    /**
     * Returns String? although the setter takes a non-null String, because a stored column can
     * still hold a native null.
     */
    public fun getDefaultSize(): String? {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        if (ref == null) {
            return defaultSizeCache
        }
        // The shared allocator is used for reads and is not freed here, unlike the tracking
        // allocator that the setters create for each write.
        val allocator: MemAllocator = JvmMemAllocator
        val transport: RealmValue = RealmInterop.realm_get_value(
            allocator,
            ref.objectPointer,
            ref.propertyInfoOrThrow("defaultSize").key
        )
        // The value's type tag is checked before the string is read, so a stored null comes back
        // as null and is never read as a string.
        if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        return transport.value.string
    }

    public fun setDefaultBean(value: String) {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        if (ref == null) {
            defaultBeanCache = value
        } else {
            ref.checkValid()
            val key: PropertyKey = ref.propertyInfoOrThrow("defaultBean").key
            val metadata = ref.metadata
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
            if (primaryKey != null && key == primaryKey) {
                val name = metadata[primaryKey]!!.name
                throw IllegalArgumentException("Cannot update primary key property '" + ref.className + "." + name + "'")
            }
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            try {
                RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(value))
            } finally {
                allocator.free()
            }
        }
    }

    public fun getDefaultBean(): String? {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        if (ref == null) {
            return defaultBeanCache
        }
        val allocator: MemAllocator = JvmMemAllocator
        val transport: RealmValue = RealmInterop.realm_get_value(
            allocator,
            ref.objectPointer,
            ref.propertyInfoOrThrow("defaultBean").key
        )
        if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        return transport.value.string
    }

    /**
     * This is the only setter that accepts null, which matches the nullable cache field it falls
     * back to.
     */
    public fun setSizeType(value: String?) {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        if (ref == null) {
            sizeTypeCache = value
        } else {
            ref.checkValid()
            val key: PropertyKey = ref.propertyInfoOrThrow("sizeType").key
            val metadata = ref.metadata
            val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
            if (primaryKey != null && key == primaryKey) {
                val name = metadata[primaryKey]!!.name
                throw IllegalArgumentException("Cannot update primary key property '" + ref.className + "." + name + "'")
            }
            val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
            try {
                // A non-null value is written as a string, and null is written as an explicit null
                // value, so clearing the property stores null rather than an empty string.
                if (value != null) {
                    RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(value))
                } else {
                    RealmObjectHelper.setValueTransportByKey(ref, key, allocator.nullTransport())
                }
            } finally {
                allocator.free()
            }
        }
    }

    public fun getSizeType(): String? {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        if (ref == null) {
            return sizeTypeCache
        }
        val allocator: MemAllocator = JvmMemAllocator
        val transport: RealmValue = RealmInterop.realm_get_value(
            allocator,
            ref.objectPointer,
            ref.propertyInfoOrThrow("sizeType").key
        )
        if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        return transport.value.string
    }

    /**
     * When unattached, this returns the cache field, which stays at its initial empty string
     * because nothing in this class assigns it.
     */
    public fun getMenuType(): String? {
        val ref: RealmObjectReference<MenuEntity>? = io_realm_kotlin_objectReference
        if (ref == null) {
            return menuTypeCache
        }
        val allocator: MemAllocator = JvmMemAllocator
        val transport: RealmValue = RealmInterop.realm_get_value(
            allocator,
            ref.objectPointer,
            ref.propertyInfoOrThrow("menuType").key
        )
        if (transport.value.type == ValueType.RLM_TYPE_NULL.nativeValue) {
            return null
        }
        return transport.value.string
    }
}
