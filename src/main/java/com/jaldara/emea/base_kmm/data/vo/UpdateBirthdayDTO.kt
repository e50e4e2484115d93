/*
 * Holds a birthday as day and month integers, serialized under matching JSON keys and parcelable
 * on Android.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UpdateBirthdayDTO(
    @SerialName("birthDay")
    val birthDay: Int,
    @SerialName("birthMonth")
    val birthMonth: Int
) : Parcelable
