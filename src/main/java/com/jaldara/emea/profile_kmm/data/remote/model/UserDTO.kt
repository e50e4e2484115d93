/*
 * Carries a user profile to and from a remote service, encoded and decoded by
 * kotlinx.serialization. Every property is nullable and has a default, so JSON that lacks any key
 * still decodes.
 */
package com.jaldara.emea.profile_kmm.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The three email-communication flags default to false, not null. Birth data is held both as one
 * birthdate string and as separate day and month numbers, and nothing here keeps them in step.
 */
@Serializable
data class UserDTO(
    val firstName: String? = null,
    val lastName: String? = null,
    val exId: String? = null,
    val documentId: String? = null,
    val email: String? = null,
    val subMarket: String? = null,
    val partner: Boolean? = null,
    val nationality: String? = null,
    val profession: String? = null,
    val favoriteBeverage: String? = null,
    val maritalStatus: String? = null,
    val mobileNumber: String? = null,
    val gender: String? = null,
    val receiveStarbucksEmailCommunications: Boolean? = false,
    val generalEmailCommunicationRequired: Boolean? = false,
    val personalizedEmailCommunicationRequired: Boolean? = false,
    val userTokenVisaNet: String? = null,
    val birthdate: String? = null,
    val birthDay: Int? = null,
    val birthMonth: Int? = null,
    val preferredCulture: String? = null
)
