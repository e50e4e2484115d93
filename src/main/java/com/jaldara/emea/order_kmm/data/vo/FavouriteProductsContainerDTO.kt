/*
 * Wraps the favoriteProducts JSON array for kotlinx.serialization decoding.
 */
package com.jaldara.emea.order_kmm.data.vo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing key yields null, not an empty list.
 */
@Serializable
data class FavouriteProductsContainerDTO(
    @SerialName("favoriteProducts")
    val favouriteProducts: List<FavouriteProductDTO>? = null,
)
