/*
 * Carries an optional user name and email address, as an Android parcelable and
 * kotlinx-serializable value.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so either may be omitted.
 */
@Parcelize
@Serializable
data class ResetPasswordDTO(val userName: String? = null, val emailAddress: String? = null) : Parcelable
