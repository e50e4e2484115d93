/*
 * Holds one history transaction record, decodable by kotlinx.serialization and passable between
 * Android components as a Parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so absent fields decode as null, except isVoid as false and
 * transactionAmount as 0.0.
 */
@Parcelize
@Serializable
class HistoryTransactionDTO(
    val checkId: String? = null,
    val transactionType: String? = null,
    val storeId: String? = null,
    val storeNumber: String? = null,
    val storeType: String? = null,
    val description: String? = null,
    val isVoid: Boolean? = false,
    val localDate: String? = null,
    val localizedStoreName: String? = null,
    val transactionAmount: Double? = 0.0
) : Parcelable
