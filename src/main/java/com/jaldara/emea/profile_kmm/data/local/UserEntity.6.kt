/*
 * Maps two persisted properties of a Realm user object, a Boolean e-mail flag and an Int birth
 * day, onto Realm's native value transports. Each accessor first checks
 * io_realm_kotlin_objectReference: when it is null the private fields hold the data, otherwise
 * values are read with RealmInterop.realm_get_value and written with
 * RealmObjectHelper.setValueTransportByKey. Writes check validity and reject the primary key
 * before allocating a transport, and free the tracking allocator after the write. The file-level
 * Suppress lets this code reach Realm internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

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
import io.realm.kotlin.internal.interop.realm_value_t
import io.realm.kotlin.types.RealmObject

// Accessors for the personalized e-mail flag and the birth day. A managed object reads and
// writes them through Realm; an unmanaged object keeps them in plain fields.
public class UserEntity : RealmObject, RealmObjectInternal {
  /**
   * Holds the flag only while the object is unmanaged; once managed, the getter reads Realm's
   * stored value and never consults this field.
   */
  private var personalizedEmailCommunicationRequiredValue: Boolean = false

  private var backingText: String? = null

  /**
   * Unmanaged birth day, which reads as 0 until it is set.
   */
  private var birthDayValue: Int = 0

  public var personalizedEmailCommunicationRequired: Boolean
    get() {
      // A null reference means no Realm object backs this instance, so the plain field is returned
      // without any native call.
      val objectReference = io_realm_kotlin_objectReference
          ?: return personalizedEmailCommunicationRequiredValue
      val allocator: MemAllocator = JvmMemAllocator
      // The key is looked up by the property name, and propertyInfoOrThrow throws if the schema
      // has no such property.
      val transport: realm_value_t = RealmInterop.realm_get_value(allocator,
          objectReference.objectPointer,
          objectReference.propertyInfoOrThrow("personalizedEmailCommunicationRequired").key)
      // A stored null is treated as no value
      val nullableTransport: realm_value_t? = when (transport.getType() ==
          ValueType.RLM_TYPE_NULL.nativeValue) {
        true -> null
        false -> transport
      }
      val result: Boolean? = nullableTransport?.let { RealmValue(it) }?.value?.get_boolean()
      // If the stored value is null, result is null and the non-null assertion throws
      // NullPointerException instead of returning a default.
      return result!!
    }
    set(value) {
      val objectReference = io_realm_kotlin_objectReference
      if (objectReference == null) {
        personalizedEmailCommunicationRequiredValue = value
      } else {
        val typedValue: Any? = value
        // checkValid throws if the managed object is no longer valid, before any key lookup or
        // native allocation.
        objectReference.checkValid()
        val key: PropertyKey =
            objectReference.propertyInfoOrThrow("personalizedEmailCommunicationRequired").key
        val metadata = objectReference.metadata
        val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
        // Assigning to the schema's primary key property throws IllegalArgumentException whose
        // message names it as Class.property.
        if (primaryKey != null && key == primaryKey) {
          val name = metadata[primaryKey]!!.name
          throw IllegalArgumentException(
              "Cannot update primary key property '" + objectReference.className + "." + name + "'")
        }
        // The tracking allocator owns the native memory behind the transport, so it must stay
        // alive during setValueTransportByKey and be freed only afterwards.
        val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
        // typedValue is the Boolean argument, so it falls to the else branch and is written
        // through booleanTransport.
        when (typedValue) {
          is String -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
              allocator.stringTransport(typedValue))
          is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
              allocator.byteArrayTransport(typedValue))
          is Long -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
              allocator.longTransport(typedValue))
          else -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
              allocator.booleanTransport(typedValue as Boolean?))
        }
        allocator.free()
      }
    }

  public var birthDay: Int
    get() {
      val objectReference = io_realm_kotlin_objectReference ?: return birthDayValue
      val allocator: MemAllocator = JvmMemAllocator
      val transport: realm_value_t = RealmInterop.realm_get_value(allocator,
          objectReference.objectPointer,
          objectReference.propertyInfoOrThrow("birthDay").key)
      // A stored null is treated as no value
      val nullableTransport: realm_value_t? = when (transport.getType() ==
          ValueType.RLM_TYPE_NULL.nativeValue) {
        true -> null
        false -> transport
      }
      val longValue: Long? = nullableTransport?.let { RealmValue(it) }?.value?.getInteger()
      // getInteger yields a Long and toInt keeps only its low 32 bits, so a stored 4294967297
      // reads back as 1, while a stored null throws.
      return longValue?.toInt()!!
    }
    set(value) {
      val objectReference = io_realm_kotlin_objectReference
      if (objectReference == null) {
        birthDayValue = value
        return
      }
      // Realm integers travel as Long, so the Int is widened first, e.g. 17 becomes 17L, which
      // takes the longTransport branch below.
      val typedValue: Any? = value.toLong()
      objectReference.checkValid()
      val key: PropertyKey = objectReference.propertyInfoOrThrow("birthDay").key
      val metadata = objectReference.metadata
      val primaryKey: PropertyKey? = metadata.primaryKeyProperty?.key
      if (primaryKey != null && key == primaryKey) {
        val name = metadata[primaryKey]!!.name
        throw IllegalArgumentException(
            "Cannot update primary key property '" + objectReference.className + "." + name + "'")
      }
      val allocator: MemTrackingAllocator = JvmMemTrackingAllocator()
      when (typedValue) {
        is String -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
            allocator.stringTransport(typedValue))
        is ByteArray -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
            allocator.byteArrayTransport(typedValue))
        else -> RealmObjectHelper.setValueTransportByKey(objectReference, key,
            allocator.longTransport(typedValue as Long?))
      }
      // Freed after the write, in the same order as in the flag setter.
      allocator.free()
    }
}
