/*
 * Carries a user's optional email consent flags and preferred culture setting.
 */
package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable

/**
 * Null defaults let missing JSON keys decode.
 */
@Serializable
data class EmailPreferencesDTO(
    val requiresOptInConfirmation: Boolean? = null,
    val generalEmailComunicationRequired: Boolean? = null,
    val personalizedEmailCommunicationRequired: Boolean? = null,
    val preferredCulture: String? = null,
)
