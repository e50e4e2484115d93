/*
 * Serializable payload of an email address, two email-communication flags, a preferred culture and
 * an external user id.
 */
package com.jaldara.emea.profile_kmm.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The bindingDelegate property is serialized under the key externalUserId; every other key matches
 * its property name.
 */
@Serializable
data class UpdateEmailPreferencesDTO(
    val emailAddress: String,
    @SerialName("externalUserId")
    val bindingDelegate: String,
    val isGeneralEmailCommunicationRequired: Boolean,
    val isPersonalizedEmailCommunicationRequired: Boolean,
    val preferredCulture: String,
)
