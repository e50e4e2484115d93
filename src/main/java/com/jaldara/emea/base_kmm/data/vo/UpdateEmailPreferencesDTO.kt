/*
 * Holds an email address, external user id, preferred culture and two email opt-in flags;
 * serializable through kotlinx.serialization and Parcelable on Android.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class UpdateEmailPreferencesDTO(
    val emailAddress: String,
    val externalUserId: String,
    val isGeneralEmailCommunicationRequired: Boolean,
    val isPersonalizedEmailCommunicationRequired: Boolean,
    val preferredCulture: String
): Parcelable
