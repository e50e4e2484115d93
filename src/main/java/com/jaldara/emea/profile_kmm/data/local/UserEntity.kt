/*
 * Stores a user's profile as a Realm object and turns it into the UserProfile model through
 * toProfile. Fields declared non-null hold empty-string, -1 or boolean defaults, so an entity can
 * be created before any values are assigned.
 */
package com.jaldara.emea.profile_kmm.data.local

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey
import model.UserProfile

class UserEntity : RealmObject {

    /**
     * The key defaults to 1, so entities created without setting id all share that same key.
     */
    @PrimaryKey
    var id: Long = 1

    var exId: String = ""

    var email: String? = null // nilable

    var firstName: String = ""

    var lastName: String = ""

    var dni: String = "" // no nilable

    var birthDate: String = "" // no nilable

    var userTokenVisaNet: String? = null // nilable

    var gender: String? = null // nilable

    var nationality: String = "" // no nilable

    var profession: String? = null // nilable

    var favoriteBeverage: String? = null // nilable

    var maritalStatus: String? = null // nilable

    /**
     * toProfile passes this to UserProfile as receiveBrandEmailCommunications.
     */
    var receiveStarbucksEmailCommunications: Boolean = false // no nilable

    var generalEmailCommunicationRequired: Boolean = false // no nilable

    /**
     * Unlike the other two email flags, this one defaults to true.
     */
    var personalizedEmailCommunicationRequired: Boolean = true // no nilable

    /**
     * -1 marks an unset day; toProfile turns any value of 0 or below into null, so -1 becomes null
     * while 15 stays 15.
     */
    var birthDay: Int = -1 // no nilable

    var birthMonth: Int = -1 // no nilable

    var preferredLocale: String? = null // nilable

    var isPartner: Boolean = false
    var isFlag: Boolean = true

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
            receiveBrandEmailCommunications = receiveStarbucksEmailCommunications,
            birthDate = birthDate.takeIf { it.isNotEmpty() }
        )
}
