/*
 * Carries an image type and URI, both serializable and parcelable.
 */
package com.jaldara.emea.base_kmm.data.vo

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Null defaults let decoding accept input missing either key.
 */
@Serializable
@Parcelize
data class CardImageDTO(
    val imageType: String? = null,
    val uri: String? = null
) : Parcelable
