/*
 * Stores a user's profile as a Realm object keyed by a Long id, and converts it into the model
 * UserProfile for callers. The class holds the persisted fields and has a secondary constructor
 * that fills them. Its companion gives Realm the class name, a no-argument factory, a map from
 * names to properties, the primary key and the schema. Realm creates instances through that
 * factory. Equality, hashing and text all go to Realm's helper. The declared fields, the fields
 * map and the schema list each name the same twenty properties, so they must be changed together.
 */
package com.jaldara.emea.profile_kmm.data.local

import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.internal.interop.ClassInfo
import io.realm.kotlin.internal.interop.CollectionType
import io.realm.kotlin.internal.interop.PropertyType
import io.realm.kotlin.internal.schema.RealmClassImpl
import io.realm.kotlin.internal.schema.createPropertyInfo
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import kotlin.reflect.KMutableProperty1
import model.UserProfile

/**
 * The parameterless primary constructor is what io_realm_kotlin_newInstance calls, so it has to
 * stay free of required arguments.
 */
internal open class UserEntity() : RealmObject, RealmObjectInternal {
  /**
   * Every object built with the no-argument constructor gets id 1 unless the caller sets it, so
   * two such objects share the same key.
   */
  @PrimaryKey
  var id: Long = 1
  var exId: String = ""
  var email: String = ""
  var firstName: String = ""
  var lastName: String = ""
  var dni: String = ""
  var birthDate: String = ""
  /**
   * The nullable strings default to "" here, but the secondary constructor defaults them to null,
   * so an unset field ends up "" or null depending on which constructor built the object.
   */
  var userTokenVisaNet: String? = ""
  var gender: String? = ""
  var nationality: String? = ""
  var profession: String? = ""
  var favoriteBeverage: String? = ""
  var maritalStatus: String? = ""
  var receiveStarbucksEmailCommunications: Boolean = false
  var generalEmailCommunicationRequired: Boolean = false
  var personalizedEmailCommunicationRequired: Boolean = false
  /**
   * Zero marks an unset birthDay. toProfile turns any value of 0 or less into null, so birthDay 0
   * gives null and 15 gives 15.
   */
  var birthDay: Int = 0
  /**
   * birthMonth follows the same rule as birthDay: 0 here becomes null in the profile.
   */
  var birthMonth: Int = 0
  var preferredLocale: String? = ""
  var isPartner: Boolean = false

  /**
   * This starts as null. Realm's internals set it to bind the instance to stored data.
   */
  override var io_realm_kotlin_objectReference: RealmObjectReference<UserEntity>? = null

  /**
   * Callers must supply the identity fields. The optional ones default to null, false or 0. The
   * parameter list puts personalizedEmailCommunicationRequired before
   * generalEmailCommunicationRequired, so positional callers must follow that order even though
   * the assignments below list them the other way round.
   */
  constructor(
    id: Long,
    exId: String,
    email: String,
    firstName: String,
    lastName: String,
    dni: String,
    birthDate: String,
    gender: String? = null,
    nationality: String? = null,
    favoriteBeverage: String? = null,
    profession: String? = null,
    maritalStatus: String? = null,
    receiveStarbucksEmailCommunications: Boolean = false,
    personalizedEmailCommunicationRequired: Boolean = false,
    generalEmailCommunicationRequired: Boolean = false,
    birthDay: Int = 0,
    birthMonth: Int = 0,
    preferredLocale: String? = null,
    userTokenVisaNet: String? = null,
    isPartner: Boolean = false,
  ) : this() {
    // Each assignment runs on the object already set up by this(), so it replaces the field
    // defaults. No assignment depends on another, so their order does not matter.
    this.id = id
    this.exId = exId
    this.email = email
    this.firstName = firstName
    this.lastName = lastName
    this.dni = dni
    this.birthDate = birthDate
    // An explicit null passed here replaces the "" default of the field.
    this.gender = gender
    this.nationality = nationality
    this.favoriteBeverage = favoriteBeverage
    this.profession = profession
    this.maritalStatus = maritalStatus
    this.receiveStarbucksEmailCommunications = receiveStarbucksEmailCommunications
    // The general and personalized flags are assigned by name, so it does not matter that their
    // order here is the reverse of the parameter list.
    this.generalEmailCommunicationRequired = generalEmailCommunicationRequired
    this.personalizedEmailCommunicationRequired = personalizedEmailCommunicationRequired
    this.birthDay = birthDay
    this.birthMonth = birthMonth
    this.preferredLocale = preferredLocale
    this.userTokenVisaNet = userTokenVisaNet
    this.isPartner = isPartner
  }

  // Non-positive birth day/month and an empty birth date are passed on as null.
  internal fun toProfile(): UserProfile =
      UserProfile(
          exId,
          email,
          firstName,
          lastName,
          generalEmailCommunicationRequired,
          personalizedEmailCommunicationRequired,
          birthDay.takeIf { it > 0 },
          birthMonth.takeIf { it > 0 },
          preferredLocale = preferredLocale,
          isPartner = isPartner,
          dni = dni,
          userTokenVisaNet = "",
          gender = gender,
          nationality = nationality,
          favoriteBeverage = favoriteBeverage,
          maritalStatus = maritalStatus,
          receiveStarbucksEmailCommunications = receiveStarbucksEmailCommunications,
          birthDate = birthDate.takeIf { it.isNotEmpty() }
      )

  /**
   * Equality is handed to Realm's helper rather than comparing the declared fields here.
   */
  override fun equals(other: Any?): Boolean = io.realm.kotlin.internal.RealmObjectHelper.realmEquals(this, other)

  /**
   * The hash comes from the same Realm helper family as equals, which keeps the two consistent.
   */
  override fun hashCode(): Int = io.realm.kotlin.internal.RealmObjectHelper.realmHashCode(this)

  /**
   * The text form also comes from Realm's helper, not from a listing of the fields.
   */
  override fun toString(): String = io.realm.kotlin.internal.RealmObjectHelper.realmToString(this)

  /**
   * The companion is the class-level entry point that Realm uses for metadata and for creating
   * instances.
   */
  companion object : io.realm.kotlin.internal.RealmObjectCompanion {
      // This name must match the class name given to ClassInfo.create in io_realm_kotlin_schema.
      public override val io_realm_kotlin_className: String
          get() = "UserEntity"

      // Realm gets new instances through the no-argument constructor, so each one starts with the
      // field defaults above.
      public override fun io_realm_kotlin_newInstance(): Any = UserEntity()

      public override val io_realm_kotlin_class: kotlin.reflect.KClass<UserEntity>
          get() = UserEntity::class

      public override val io_realm_kotlin_classKind: io.realm.kotlin.schema.RealmClassKind
          get() = io.realm.kotlin.schema.RealmClassKind.STANDARD

      // The map is keyed by the same property names as the schema. The cast is unchecked because
      // the properties have different value types.
      @Suppress("UNCHECKED_CAST")
      public override val io_realm_kotlin_fields: Map<String, KMutableProperty1<RealmObject, Any?>>
          get() = mapOf("id" to UserEntity::id, "exId" to UserEntity::exId, "email" to UserEntity::email, "firstName" to UserEntity::firstName, "lastName" to UserEntity::lastName, "dni" to UserEntity::dni, "birthDate" to UserEntity::birthDate, "userTokenVisaNet" to UserEntity::userTokenVisaNet, "gender" to UserEntity::gender, "nationality" to UserEntity::nationality, "profession" to UserEntity::profession, "favoriteBeverage" to UserEntity::favoriteBeverage, "maritalStatus" to UserEntity::maritalStatus, "receiveStarbucksEmailCommunications" to UserEntity::receiveStarbucksEmailCommunications, "generalEmailCommunicationRequired" to UserEntity::generalEmailCommunicationRequired, "personalizedEmailCommunicationRequired" to UserEntity::personalizedEmailCommunicationRequired, "birthDay" to UserEntity::birthDay, "birthMonth" to UserEntity::birthMonth, "preferredLocale" to UserEntity::preferredLocale, "isPartner" to UserEntity::isPartner) as Map<String, KMutableProperty1<RealmObject, Any?>>

      // Returns id as the key property, which agrees with @PrimaryKey on the field and with "id"
      // in ClassInfo.create.
      @Suppress("UNCHECKED_CAST")
      public override val io_realm_kotlin_primaryKey: KMutableProperty1<UserEntity, Any?>
          get() = UserEntity::id as KMutableProperty1<UserEntity, Any?>

      // Builds the schema from the class info and one property entry for each of the twenty stored
      // fields.
      public override fun io_realm_kotlin_schema(): RealmClassImpl {
        // 20L equals the number of property entries in the list. Among the boolean flags, the
        // first is true only for the String? fields, and the second is true only for id, the
        // primary key.
        return RealmClassImpl(ClassInfo.create("UserEntity", "id", 20L, false, false), listOf(
      createPropertyInfo("id", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, true, false, false),
      createPropertyInfo("exId", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("email", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("firstName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("lastName", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("dni", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("birthDate", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("userTokenVisaNet", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("gender", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("nationality", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("profession", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("favoriteBeverage", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("maritalStatus", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("receiveStarbucksEmailCommunications", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("generalEmailCommunicationRequired", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("personalizedEmailCommunicationRequired", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("birthDay", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("birthMonth", "", PropertyType.RLM_PROPERTY_TYPE_INT, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false),
      createPropertyInfo("preferredLocale", "", PropertyType.RLM_PROPERTY_TYPE_STRING, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", true, false, false, false),
      createPropertyInfo("isPartner", "", PropertyType.RLM_PROPERTY_TYPE_BOOL, CollectionType.RLM_COLLECTION_TYPE_NONE, null, "", false, false, false, false)))
      }
  }
}
