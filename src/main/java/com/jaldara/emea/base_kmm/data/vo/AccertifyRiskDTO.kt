/*
 * Holds a market and reputation, plus a platform name that defaults to PlatformInfo().platform()
 * when the caller omits it.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import shared.PlatformInfo

/**
 * Annotated for both Android parcelling and kotlinx.serialization.
 */
@Parcelize
@Serializable
data class AccertifyRiskDTO(
    val platform: String = PlatformInfo().platform(),
    val market: String,
    val reputation: AccertifyReputationDTO
):Parcelable
