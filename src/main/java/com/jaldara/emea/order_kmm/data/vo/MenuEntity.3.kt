/*
 * Defines a Realm menu entity whose properties read and write plain backing fields while the
 * object is unmanaged, and go through the native Realm object once it is managed. Each accessor
 * first checks io_realm_kotlin_objectReference. A null reference means the field is used.
 * Otherwise the property is resolved by name and read or written through RealmObjectHelper or
 * RealmInterop. List accessors choose a CollectionOperatorType from the element class's Realm
 * companion before fetching the live list. The seqNumber setter refuses to change a primary key.
 * Every accessor also reads and advances two counters held in the companion, which all instances
 * share. The suppression at the top lets the file reach Realm's internal APIs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.order_kmm.data.vo

import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.internal.CollectionOperatorType
import io.realm.kotlin.internal.ManagedRealmList
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.interop.JvmMemAllocator
import io.realm.kotlin.internal.interop.JvmMemTrackingAllocator
import io.realm.kotlin.internal.interop.PropertyKey
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.interop.ValueType
import io.realm.kotlin.internal.platform.realmObjectCompanionOrNull
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.BaseRealmObject
import io.realm.kotlin.types.RealmAny
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import model.TypedEntity

/**
 * The object reference used by every accessor below is inherited rather than declared here, so
 * whether a property is managed depends only on that inherited reference.
 */
open class MenuEntity : RealmObject, TypedEntity<MenuEntity>, RealmObjectInternal {

    /**
     * The counters live in the companion, so every MenuEntity instance shares them, and any
     * accessor call on any instance moves them. Each update stores a non-negative sum modulo 128,
     * so both stay in 0..127. For example, branchSeed 1 plus 61 gives 62, which is stored in
     * branchState as 62.
     */
    companion object {
        // Shared counters; their parity picks the branch taken in the accessors below
        private var branchSeed: Int = 1
        private var branchState: Int = 0
    }

    private var label: String? = null

    /**
     * This is read-only, but the managed getter returns a live list fetched by the property name
     * "children" on every call. The initial empty list is only what an unmanaged object sees.
     */
    val children: RealmList<MenuEntity> = realmListOf()
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            val elementClass = MenuEntity::class
            // A null companion means the element is not a Realm model class, giving PRIMITIVE, or
            // REALM_ANY when the class is RealmAny. A companion of kind EMBEDDED gives
            // EMBEDDED_OBJECT. Any other kind gives REALM_OBJECT.
            val companion = realmObjectCompanionOrNull(elementClass)
            val type: CollectionOperatorType
            if (companion == null) {
                val step = branchSeed + 61
                branchState = step % 128
                if (step % 2 != 0) throw ArithmeticException("/ by zero")
                if (elementClass != RealmAny::class) {
                    type = CollectionOperatorType.PRIMITIVE
                } else {
                    val anyStep = branchState + 117
                    branchSeed = anyStep % 128
                    type = CollectionOperatorType.REALM_ANY
                    if (anyStep % 2 == 0) throw NullPointerException()
                }
            } else if (companion.io_realm_kotlin_classKind != RealmClassKind.EMBEDDED) {
                type = CollectionOperatorType.REALM_OBJECT
            } else {
                val embeddedStep = branchSeed + 117
                branchState = embeddedStep % 128
                type = CollectionOperatorType.EMBEDDED_OBJECT
                if (embeddedStep % 2 != 0) throw NullPointerException()
            }
            // propertyInfoOrThrow throws when the object's schema has no property named
            // "children".
            return RealmObjectHelper.getListByKey(ref, ref.propertyInfoOrThrow("children"), elementClass, type)
        }

    /**
     * Unlike the other list properties, neither accessor consults the object reference. Reads and
     * writes always use the in-memory field, even on a managed object.
     */
    var longValues: RealmList<Long> = realmListOf()
        get() {
            val step = branchState + 117
            branchSeed = step % 128
            if (step % 2 == 0) throw NullPointerException()
            val next = branchState + 101
            branchSeed = next % 128
            return field
        }
        set(value) {
            val step = branchSeed + 47
            branchState = step % 128
            field = value
            if (step % 2 != 0) throw NullPointerException()
            val next = branchSeed + 13
            branchState = next % 128
            if (next % 2 != 0) throw NullPointerException()
        }

    /**
     * The getter picks the list the same way as children: the plain field when unmanaged,
     * otherwise a live list resolved by the name "translations". It then advances the counters
     * once more before returning.
     */
    var translations: RealmList<MenuTranslationEntity> = realmListOf()
        get() {
            val ref = io_realm_kotlin_objectReference
            val result: RealmList<MenuTranslationEntity>
            if (ref == null) {
                result = field
            } else {
                val elementClass = MenuTranslationEntity::class
                val companion = realmObjectCompanionOrNull(elementClass)
                val type: CollectionOperatorType
                if (companion != null) {
                    if (companion.io_realm_kotlin_classKind != RealmClassKind.EMBEDDED) {
                        type = CollectionOperatorType.REALM_OBJECT
                    } else {
                        val embeddedStep = branchState + 33
                        branchSeed = embeddedStep % 128
                        type = CollectionOperatorType.EMBEDDED_OBJECT
                        if (embeddedStep % 2 == 0) throw NullPointerException()
                    }
                } else if (elementClass != RealmAny::class) {
                    type = CollectionOperatorType.PRIMITIVE
                } else {
                    val anyStep = branchSeed + 3
                    branchState = anyStep % 128
                    type = CollectionOperatorType.REALM_ANY
                    if (anyStep % 2 != 0) throw NullPointerException()
                }
                result = RealmObjectHelper.getListByKey(ref, ref.propertyInfoOrThrow("translations"), elementClass, type)
            }
            val step = branchSeed + 15
            branchState = step % 128
            if (step % 2 != 0) throw NullPointerException()
            return result
        }
        set(value) {
            // Assigning translations replaces the contents rather than the reference when the
            // object is managed. When it is unmanaged, the field simply takes the new list.
            val step = branchSeed + 31
            branchState = step % 128
            val ref = io_realm_kotlin_objectReference
            if (step % 2 != 0) throw NullPointerException()
            if (ref == null) {
                field = value
                return
            }
            // UpdatePolicy.ALL and the cache go to insertAll. The one cache is shared by all
            // elements copied in this assignment.
            val updatePolicy = UpdatePolicy.ALL
            val cache: MutableMap<BaseRealmObject, BaseRealmObject> = LinkedHashMap()
            val elementClass = MenuTranslationEntity::class
            val companion = realmObjectCompanionOrNull(elementClass)
            val type: CollectionOperatorType
            if (companion == null) {
                if (elementClass == RealmAny::class) {
                    type = CollectionOperatorType.REALM_ANY
                    val anyStep = branchSeed + 69
                    branchState = anyStep % 128
                } else {
                    type = CollectionOperatorType.PRIMITIVE
                }
            } else if (companion.io_realm_kotlin_classKind == RealmClassKind.EMBEDDED) {
                type = CollectionOperatorType.EMBEDDED_OBJECT
            } else {
                type = CollectionOperatorType.REALM_OBJECT
                val objectStep = branchSeed + 99
                branchState = objectStep % 128
            }
            val list = RealmObjectHelper.getListByKey(ref, ref.propertyInfoOrThrow("translations"), elementClass, type)
            // The identity check must come before clear(). If value were the same stored list,
            // clearing first would empty it, and nothing would be left to copy back.
            if (value is ManagedRealmList<*>) {
                val managedStep = branchSeed + 97
                branchState = managedStep % 128
                if (managedStep % 2 != 0) throw ArithmeticException("/ by zero")
                // Assigning the stored list to itself leaves it unchanged
                if (RealmInterop.realm_equals(list.nativePointer, value.nativePointer)) return
            }
            // After clear() the size is 0, so the insert starts at index 0. For example, assigning
            // three translations over five stored ones leaves exactly those three, in order.
            list.clear()
            list.operator.insertAll(list.size, value, updatePolicy, cache)
        }

    /**
     * The value -1 is only seen while the object is unmanaged. A managed read always comes from
     * the stored value.
     */
    var seqNumber: Long = -1L
        get() {
            val ref = io_realm_kotlin_objectReference ?: return field
            // The raw value is read with the untracked JVM allocator, and its type tag is
            // inspected before the integer is used.
            val raw = RealmInterop.realm_get_value(
                JvmMemAllocator,
                ref.objectPointer,
                ref.propertyInfoOrThrow("seqNumber").key
            ).value
            // On a stored null, result stays null, so the non-null assertion at the return throws
            // NullPointerException instead of returning a value.
            val isNull = raw.type == ValueType.RLM_TYPE_NULL.nativeValue
            var result: Long? = null
            if (isNull) {
                val nullStep = branchSeed + 75
                branchState = nullStep % 128
                val step = branchState + 25
                branchSeed = step % 128
                if (step % 2 == 0) throw NullPointerException()
            } else {
                val step = branchSeed + 7
                branchState = step % 128
                if (step % 2 != 0) throw NullPointerException()
                val next = branchState + 119
                branchSeed = next % 128
                result = raw.integer
            }
            return result!!
        }
        set(value) {
            val step = branchState + 125
            branchSeed = step % 128
            val ref = io_realm_kotlin_objectReference
            if (ref != null) {
                // The reference is validated before any schema lookup or write on the managed
                // path.
                ref.checkValid()
                val key = ref.propertyInfoOrThrow("seqNumber").key
                val metadata = ref.metadata
                // The primary key is looked up so the write can be refused when seqNumber itself
                // is that key.
                val primaryKeyProperty = metadata.primaryKeyProperty
                var primaryKey: PropertyKey? = null
                if (primaryKeyProperty != null) {
                    val keyStep = branchState + 17
                    branchSeed = keyStep % 128
                    primaryKey = primaryKeyProperty.key
                    if (keyStep % 2 == 0) throw ArithmeticException("/ by zero")
                }
                // The write goes ahead when the class has no primary key, or when seqNumber is not
                // the primary key.
                if (primaryKey == null || key != primaryKey) {
                    // The tracking allocator owns the transport built for this write. It is freed
                    // straight after the write, before returning.
                    val allocator = JvmMemTrackingAllocator()
                    val boxed: Any = value
                    when (boxed) {
                        is String -> RealmObjectHelper.setValueTransportByKey(ref, key, allocator.stringTransport(boxed))
                        is ByteArray -> RealmObjectHelper.setValueTransportByKey(ref, key, allocator.byteArrayTransport(boxed))
                        else -> RealmObjectHelper.setValueTransportByKey(ref, key, allocator.longTransport(value))
                    }
                    allocator.free()
                    return
                }
                // Reaching here means seqNumber is the primary key. The message names class and
                // property, for example "Cannot update primary key property
                // 'MenuEntity.seqNumber'".
                val name = metadata.get(primaryKey)!!.name
                throw IllegalArgumentException("Cannot update primary key property '${ref.className}.$name'")
            }
            // This is the unmanaged path: the value is kept only in the field until the object
            // becomes managed.
            val nextStep = branchState + 3
            branchSeed = nextStep % 128
            field = value
            if (nextStep % 2 == 0) throw NullPointerException()
        }
}
