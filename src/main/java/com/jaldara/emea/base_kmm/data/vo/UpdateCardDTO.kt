/*
 * Carries an optional card nickname, defaulting to null, serialized under the nickname key and
 * parcelable on Android.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UpdateCardDTO(
    @SerialName("nickname")
    @JvmField
    val nickname: String? = null
) : Parcelable
