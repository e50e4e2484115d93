package com.jaldara.emea.base_kmm.data.vo

import kotlinx.serialization.Serializable
import model.OfferDetails

@Serializable
data class OfferDetailsDTO(
    val title: String? = null,
) {
    fun toOfferDetails(): OfferDetails {
        // A missing or null title becomes an empty string.
        return OfferDetails(title.orEmpty())
    }
}
