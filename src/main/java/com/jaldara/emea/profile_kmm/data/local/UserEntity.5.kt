/*
 * Defines one user's profile as a Realm-stored object, with each mutable property kept as a
 * column. Holds no logic: data is read and written only by setting these fields on objects managed
 * by a Realm. Almost every property is nullable, so a value that was never set reads back as null.
 */
package com.jaldara.emea.profile_kmm.data.local

import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * Realm builds instances through this no-argument constructor when reading stored objects back.
 */
open class UserEntity() : RealmObject {
    /**
     * Realm identifies each stored object by this key. Inserting a second object with the same id
     * fails unless the write uses an update policy. Because the key is nullable, at most one
     * object can have a null id.
     */
    @PrimaryKey
    var userId: String? = null
    var tlsContactId: String? = null
    var nameFirst: String? = null
    var nameLast: String? = null
    var emailPrimary: String? = null
    /**
     * RealmInstant stores a moment as seconds plus nanoseconds since the Unix epoch.
     */
    var emailPrimaryDate: RealmInstant? = null
    var isRegistered: Boolean? = null
    var registrationStatus: String? = null
    var emailActivation: RealmInstant? = null
    var accountReference: String? = null
    /**
     * The birth date is kept here as text and also as an instant in dateOfBirth; nothing in this
     * class keeps the two in step.
     */
    var dob: String? = null
    var nameSalutation: String? = null
    var language: String? = null
    var countryOfResidence: String? = null
    var tlsAccountId: String? = null
    var messagingPreference: String? = null
    var applicationId: Int? = null
    var applicationName: String? = null
    var isCreatedViaMobileApp: Boolean? = null
    var emailCommsPreference: String? = null
    var appReceiveOffers: Boolean? = null
    var appNewsletter: Boolean? = null
    var gender: String? = null
    var email: String? = null
    var age: Int? = null
    var isOptedInTermsConditions: Boolean? = null
    var acceptingTerms: Boolean? = null
    var phoneNumber: String? = null
    var isSmCustomer: Boolean? = null
    var status: String? = null
    var language_code: String? = null
    var country_code: String? = null
    var birthYear: Int? = null
    var isOverEighteen: Boolean? = null
    var firstName: String? = null
    var lastName: String? = null
    var countryCode: String? = null
    var language_region_code: String? = null
    var universalCode: String? = null
    var isAcceptedTerms: Boolean? = null
    var isUserDisabled: Boolean? = null
    var isFavouriteStoreUserEdit: Boolean? = null
    var registrationDate: RealmInstant? = null
    var fullName: String? = null
    var loyaltyNumber: String? = null
    var dateOfBirth: RealmInstant? = null
    var profession: String? = null
    /**
     * These two flags are non-null and start as false, so unlike the other fields an unset value
     * reads as false, not null.
     */
    var receiveStarbucksEmailCommunications: Boolean = false
    var generalEmailCommunicationRequired: Boolean = false
    var cardNumber: String? = null
    var isCardActive: Boolean? = null
    var ageGroup: String? = null
    var isActive: Boolean? = null
    var countryDiallingCode: String? = null
    var novaAccountnumber: String? = null
    var isEmailValid: Boolean? = null
    var novaProgramId: String? = null
    var isTest: Boolean? = null
    var isCardDeleted: Boolean? = null
    var isTip: Boolean? = null
    var isHidePayMyBill: Boolean? = null
    var isBetaTester: Boolean? = null
    var isAuthOnDeviceEnabled: Boolean? = null
    var hasOptedInTerms: Boolean? = null
    var isDeleted: Boolean? = null
    var hasValidDob: Boolean? = null
    var hasLinkedAccount: Boolean? = null
    var isLoyaltyCustomer: Boolean? = null
}
