/*
 * Declares the Realm-stored record of a user profile: an id key, nullable text fields, four opt-in
 * flags, a partner flag and a numeric birth month.
 */
package com.jaldara.emea.profile_kmm.data.local

import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.PrimaryKey

/**
 * The id is the primary key, so each stored user needs a distinct id.
 */
data class UserEntity(
    @PrimaryKey
    var id: String,
    var firstName: String?,
    var lastName: String?,
    var email: String?,
    var memberId: String?,
    var countryCode: String?,
    var countryPhoneCode: String?,
    var phoneNumber: String?,
    var phoneNumberDialCode: String?,
    var birthday: String?,
    var createdAt: String?,
    var updatedAt: String?,
    var gender: String?,
    var nickname: String?,
    var preferredLocale: String?,
    var marketingEmailsOptIn: Boolean,
    var marketingTextsOptIn: Boolean,
    var scanAndPayOptIn: Boolean,
    var telcoOptIn: Boolean,
    var isPartner: Boolean,
    var profileImage: String?,
    var birthMonth: Int,
) : RealmObject {
    /**
     * Realm needs a no-argument constructor. It fills text with empty strings, but leaves
     * preferredLocale null, sets scanAndPayOptIn true and the other flags false, and sets
     * birthMonth to 0.
     */
    constructor() : this("", "", "", "", "", "", "", "", "", "", "", "", "", "", null, false, false, true, false, false, "", 0)
}
