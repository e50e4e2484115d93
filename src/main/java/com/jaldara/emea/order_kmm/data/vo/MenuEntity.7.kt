// Realm's hashing and string helpers are internal to the library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.jaldara.emea.order_kmm.data.vo

import common.RealmModelSource
import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.internal.RealmObjectHelper
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyInfo
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.schema.RealmClassKind
import io.realm.kotlin.types.RealmObject
import kotlin.reflect.KClass
import kotlin.reflect.KMutableProperty1

/**
 * Defines a Realm object type whose only Kotlin-side state is root plus the object reference Realm
 * attaches, while its companion hands the Realm runtime a full schema, a factory and metadata
 * accessors. When Realm opens or manages this type, it asks the companion for
 * io_realm_kotlin_schema() to learn the table layout and calls io_realm_kotlin_newInstance() to
 * create objects. Once the object is managed, the reference field is what RealmObjectHelper reads
 * when it hashes or prints the object. The schema here lists more properties than the class
 * declares, so the stored layout is defined by the companion, not by the class body.
 */
open class MenuEntity(): RealmObject, RealmModelSource<MenuEntity>, RealmObjectInternal {
    /**
     * Defaults to -1 for every instance built through the no-argument constructor, including those
     * made by io_realm_kotlin_newInstance(); the schema declares the matching "root" column as a
     * non-nullable INT, so a value is always expected.
     */
    open var root: Int = -1

    /**
     * Starts as null, which is the state of an unmanaged object; the Realm runtime assigns it when
     * the object becomes managed, and the helper calls below work from whatever reference is set
     * at that moment.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<MenuEntity>? = null

    /**
     * The hash comes from RealmObjectHelper rather than from root, so two instances with the same
     * root value are not hashed by that field alone; this needs the internal-member suppression at
     * the top of the file.
     */
    override fun hashCode(): Int = RealmObjectHelper.realmHashCode(this)

    /**
     * Text is produced by the same internal helper, so the output follows the helper's rules for
     * managed or unmanaged objects, not any field of this class.
     */
    override fun toString(): String = RealmObjectHelper.realmToString(this)

    /**
     * The Realm runtime reaches this type's schema, factory, kind, name, fields and primary key
     * through this companion object, so every member below has to stay consistent with the schema
     * that io_realm_kotlin_schema() returns.
     */
    public companion object : RealmObjectCompanion {
        // RealmObjectCompanion members
        override val io_realm_kotlin_class: KClass<MenuEntity> get() = getModelClass()

        // Builds the class description in two parts, a ClassInfo header and an ordered array of
        // PropertyInfo entries, then wraps both in RealmClassImpl; a new object is built on each
        // call.
        override fun io_realm_kotlin_schema(): RealmClassImpl {
            // Names the class "MenuEntity" and its primary key "id", and gives a property count of
            // 18, which must equal the array length below: id, productId, type, name,
            // diacriticName, children, translations, seqNumber, sku, default, sizes, defaultSize,
            // defaultBean, sizeType, menuType, imageUrl, outOfStock and root give 18. Only "id"
            // has the primary-key flag set, and only sku, sizeType and imageUrl are nullable. The
            // three list properties link to MenuEntity, MenuTranslationEntity and MenuProduct, and
            // children points back to this same class, so entries can nest into a tree.
            val classInfo = ClassInfo.create("MenuEntity", "id", 18L, false, false)
            // Positional flags: nullable, primary key, then two indexing flags.
            val array= arrayOf<PropertyInfo>(
                createPropertyInfo(
                    "id",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    true,
                    false,
                    false
                ),
                createPropertyInfo(
                    "productId",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "type",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "name",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "diacriticName",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "children",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_LIST,
                    MenuEntity::class,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "translations",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_LIST,
                    MenuTranslationEntity::class,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "seqNumber",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "sku",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    true,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "default",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "sizes",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_OBJECT,
                    CollectionType.RLM_COLLECTION_TYPE_LIST,
                    MenuProduct::class,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "defaultSize",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "defaultBean",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "sizeType",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    true,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "menuType",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "imageUrl",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_STRING,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    true,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "outOfStock",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_BOOL,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                ),
                createPropertyInfo(
                    "root",
                    "",
                    PropertyType.RLM_PROPERTY_TYPE_INT,
                    CollectionType.RLM_COLLECTION_TYPE_NONE,
                    null,
                    "",
                    false,
                    false,
                    false,
                    false
                )
            )
            // Spreads the array into a list so the property order stays exactly as written above;
            // adding or removing an entry means the count passed to ClassInfo.create must change
            // with it.
            return RealmClassImpl(classInfo, listOf(*array))
        }

        // Returns a fresh, unmanaged object with root at -1 and a null object reference; this
        // depends on the class keeping a no-argument constructor.
        override fun io_realm_kotlin_newInstance(): Any = MenuEntity()

        // Declared as a getter, so classKind() runs on every access instead of being stored once.
        override val io_realm_kotlin_classKind: RealmClassKind get() = classKind()

        // Also recomputed on every read; it must agree with the "MenuEntity" name given to
        // ClassInfo.create in the schema.
        override val io_realm_kotlin_className: String get() = className()

        // Maps property names to mutable property references typed on RealmObject; the map is
        // rebuilt by fieldMap() each time it is read.
        override val io_realm_kotlin_fields: Map<String, KMutableProperty1<RealmObject, Any?>> get() = fieldMap()

        // The nullable type allows the accessor to report that there is no primary key; the value
        // comes from primaryKeyProperty() on each access, separately from the "id" primary key
        // named in the schema header.
        override val io_realm_kotlin_primaryKey: KMutableProperty1<MenuEntity, Any?>? get() = primaryKeyProperty()
    }
}
