/*
 * Carries email communication preferences through kotlinx.serialization, mapping each JSON key to
 * the property of the same name.
 */
package com.jaldara.emea.profile_kmm.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so JSON missing any key still decodes, and null covers both an
 * absent key and an explicit null.
 */
@Serializable
data class EmailPreferencesDTO(

	@SerialName("requiresOptInConfirmation") val requiresOptInConfirmation: Boolean? = null,
	@SerialName("generalEmailCommunicationRequired") val generalEmailCommunicationRequired: Boolean? = null,
	@SerialName("personalizedEmailCommunicationRequired") val personalizedEmailCommunicationRequired: Boolean? = null,
	@SerialName("preferredCulture") val preferredCulture: String? = null
)
