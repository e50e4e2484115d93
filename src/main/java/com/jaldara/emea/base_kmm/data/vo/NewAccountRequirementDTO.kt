/*
 * Wraps an optional user requirement for kotlinx serialization and Android parcels.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * User defaults to null when absent from decoded input.
 */
@Parcelize
@Serializable
data class NewAccountRequirementDTO(
    val user: NewAccountUserRequirementDTO? = null
) : Parcelable
