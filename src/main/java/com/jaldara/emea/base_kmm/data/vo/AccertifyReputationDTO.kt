/*
 * Carries a nullable device transaction id, passable via Android Parcel and kotlinx.serialization.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcel code from the constructor property.
 */
@Parcelize
@Serializable
data class AccertifyReputationDTO(val deviceTransactionId: String?) : Parcelable
