/*
 * Holds one email language option, deserialized from the JSON fields "value" and "title".
 */
package com.jaldara.emea.data.vo.account

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailLanguage(@SerialName("value") val code: String, @SerialName("title") val displayName: String)
